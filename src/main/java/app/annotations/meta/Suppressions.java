package app.annotations.meta;

import W6.MarkerAnnotation;
import W6.Repeatable2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable2({})
@MarkerAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Suppressions {
	// Defaults to an empty array, so the annotation can be written without arguments.
	String[] value() default {};
}
