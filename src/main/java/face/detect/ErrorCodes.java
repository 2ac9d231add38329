/*
 * Holds detection error codes as int constants whose names repeat their values, in two runs: 5000
 * to 5008 and 5100 to 5103.
 */
package face.detect;

public interface ErrorCodes {

    public static final int ERROR_CODE_5000 = 5000;
    public static final int ERROR_CODE_5001 = 5001;
    public static final int ERROR_CODE_5002 = 5002;
    public static final int ERROR_CODE_5003 = 5003;
    public static final int ERROR_CODE_5004 = 5004;
    public static final int ERROR_CODE_5005 = 5005;
    public static final int ERROR_CODE_5006 = 5006;
    public static final int ERROR_CODE_5007 = 5007;
    public static final int ERROR_CODE_5008 = 5008;
    public static final int ERROR_CODE_5100 = 5100;
    public static final int ERROR_CODE_5101 = 5101;
    public static final int ERROR_CODE_5102 = 5102;
    public static final int ERROR_CODE_5103 = 5103;
}
