/*
 * Root of the qualifier hierarchy, since SubtypeOf lists no supertypes, and the qualifier assumed
 * for unannotated types. Its value defaults to an empty array.
 */
package app.annotations.meta;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@DefaultQualifierInHierarchy
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Suppressions {
	String[] value() default {};
}
