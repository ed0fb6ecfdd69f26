package app.annotations.meta;

import W6.AliasFor;
import W6.QualifiedBy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@QualifiedBy(qualifier = Suppressions.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodPattern {
	@AliasFor("value") String[] methods();

	String[] value();
}
