package annotations;

import qualifiers.BoundKind;
import qualifiers.LiteralKind;
import qualifiers.LiteralQualifier;
import qualifiers.MarkerAnnotation;
import qualifiers.Repeatable2;
import qualifiers.SingleBound;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-retained annotation with no elements, allowed on type uses and type parameters.
 */
@LiteralQualifier(LiteralKind.NULL)
@Repeatable2({})
@SingleBound(BoundKind.LOWER_BOUND)
@MarkerAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeUse {
}
