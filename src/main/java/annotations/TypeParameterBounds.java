package annotations;

import qualifiers.BoundKind;
import qualifiers.Repeatable2;
import qualifiers.TypeBounds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so reflection can read it, and allowed on type uses and type parameters.
 */
@Repeatable2(NullableTypeUse.class)
@TypeBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParameterBounds {
}
