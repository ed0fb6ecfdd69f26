package app.typeuse;

import app.qual.BoundKind;
import app.qual.SingleBound;
import app.qual.Supertypes;
import app.qual.TypeBounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Supertypes({ParcelGroup.class, CountGroup.class, ColorGroup.class, FieldMarker.class})
@TypeBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@SingleBound(BoundKind.LOWER_BOUND)
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface BoundsGroup {
}
