package app.webview.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a web core contract that must keep its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface RetainedApi {
}
