package annotations2;

import qualifiers.BoundKind;
import qualifiers.Repeatable2;
import qualifiers.SingleBound;
import qualifiers.TypeBounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A marker with no elements, allowed on type uses and type parameters, and retained at runtime for
 * reflection.
 */
@Repeatable2({AnnotationContainer.class, LabelAnnotation.class})
@TypeBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@SingleBound(BoundKind.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBoundsMarker {
}
