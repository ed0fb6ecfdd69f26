/*
 * Declares a runtime-retained Checker Framework type qualifier whose element takes an array of
 * format conversion categories.
 */
package annotations;

import org.checkerframework.checker.formatter.qual.ConversionCategory;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * PlainTypeAnnotation, the hierarchy's default qualifier, is its only supertype, and
 * TypeBoundsMarker names it as a supertype in turn.
 */
@SubtypeOf(PlainTypeAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface AnnotationContainer {
    // Holds the repeated type annotations; runtime retention lets reflection read every entry.
    ConversionCategory[] value();
}
