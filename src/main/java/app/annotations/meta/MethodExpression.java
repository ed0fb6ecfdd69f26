/*
 * Conditional postcondition for the Suppressions qualifier. When the annotated method or
 * constructor returns the value in result, each listed expression carries Suppressions, with the
 * methods array as its value. Overriding methods inherit it, and it may repeat through the nested
 * container.
 */
package app.annotations.meta;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalPostconditionAnnotation(qualifier = Suppressions.class)
@InheritedAnnotation
@Documented
@Repeatable(MethodExpression.MethodExpressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodExpression {
	String[] expression();

	// @QualifierArgument maps this array onto the value element of the Suppressions qualifier that
	// the postcondition builds.
	@QualifierArgument("value") String[] methods();

	boolean result();

	// Container for repeated MethodExpression annotations.
	@ConditionalPostconditionAnnotation(qualifier = Suppressions.class)
	@InheritedAnnotation
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface MethodExpressions {
		MethodExpression[] value();
	}
}
