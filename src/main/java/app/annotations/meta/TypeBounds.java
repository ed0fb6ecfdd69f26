package app.annotations.meta;

import W6.BoundKind;
import W6.Repeatable2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares no members; the explicit lower and upper bound kinds come from the annotation below.
 */
@Repeatable2({Suppressions.class, Alias.class})
@W6.TypeBounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeBounds {
}
