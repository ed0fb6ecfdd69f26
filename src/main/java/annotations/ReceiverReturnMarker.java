package annotations;

import qualifiers.BoundKind;
import qualifiers.PolymorphicMarker;
import qualifiers.TypeBounds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Visible at runtime and usable on both type uses and type parameters.
 */
@TypeBounds({BoundKind.RECEIVER, BoundKind.RETURN})
@PolymorphicMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ReceiverReturnMarker {
}
