/*
 * Class-level annotation kept at runtime, so a component's priority can be read from its class by
 * reflection.
 */
package app.camera2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Higher priority components get events first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentPriority {
    int priority();
}
