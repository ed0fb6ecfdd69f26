package annotations2;

import qualifiers.BoundKind;
import qualifiers.MarkerAnnotation;
import qualifiers.MarkerFlag;
import qualifiers.Repeatable2;
import qualifiers.TypeBounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives Repeatable2 an empty array, so no container is named here; the annotation itself has no
 * elements.
 */
@Repeatable2({})
@TypeBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@MarkerAnnotation
@MarkerFlag
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PlainTypeAnnotation {
}
