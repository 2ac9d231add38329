/*
 * Enumerates three detection outcomes, each with an int code; getLabel looks up the shared labels
 * array by ordinal, not by value.
 */
package face.detect;

public enum DetectState {
    DETECT_STATE_DETECTING(0), DETECT_STATE_SUC(1), DETECT_STATE_FAIL(2);
    public static String labels[] = { "", "通过", "失败" };
    public int value;

    DetectState(int value) {
        this.value = value;
    }

    public String getLabel() {
        return labels[this.ordinal()];
    }

    public int getValue() {
        return value;
    }
}
