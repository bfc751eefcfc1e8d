// Stands in for in.workarounds.bundler.annotations.Arg of Bundler (the annotation processor stays off).
package in.workarounds.bundler.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field filled from the arguments bundle.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {
}
