/*
 * Turns an exception's stack trace, causes included, into a string by printing it into a
 * StringWriter.
 */
package app.sdk.core.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionFormatter {

    /**
     * The exception's stack trace as text.
     */
    public static String format(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
