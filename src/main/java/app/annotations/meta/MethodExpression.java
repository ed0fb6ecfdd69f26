package app.annotations.meta;

import W6.AliasFor;
import W6.Flagged;
import W6.Qualified;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Qualified(qualifier = Suppressions.class)
@Flagged
@Documented
@Repeatable(MethodExpression.MethodExpressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodExpression {
	String[] expression();

	@AliasFor("value") String[] methods();

	// Required, with no default.
	boolean result();

	// Container for repeated MethodExpression annotations.
	@Qualified(qualifier = Suppressions.class)
	@Flagged
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	@interface MethodExpressions {
		MethodExpression[] value();
	}
}
