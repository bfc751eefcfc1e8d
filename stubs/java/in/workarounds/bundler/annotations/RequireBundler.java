// Stands in for in.workarounds.bundler.annotations.RequireBundler of Bundler (the annotation processor stays off).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that has a Bundler starter.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RequireBundler {
}
