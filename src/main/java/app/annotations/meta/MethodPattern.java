/*
 * Precondition for the Suppressions qualifier: before a call to the annotated method or
 * constructor, each expression in value must carry Suppressions, with methods as its argument.
 */
package app.annotations.meta;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.PreconditionAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@PreconditionAnnotation(qualifier = Suppressions.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodPattern {
	@QualifierArgument("value") String[] methods();

	String[] value();
}
