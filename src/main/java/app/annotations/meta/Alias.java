/*
 * Type qualifier carrying one string, placed directly below Suppressions in the checker's
 * hierarchy and usable on any type use or type parameter.
 */
package app.annotations.meta;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(Suppressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Alias {
	String value();
}
