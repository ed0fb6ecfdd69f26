/*
 * Qualifier below StringMarker, NoCaptureMarker and ReadOnlyMarker, with ColorGroup and CountGroup
 * declared beneath it; usable on type uses and type parameters.
 */
package app.typeuse;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({StringMarker.class, NoCaptureMarker.class, ReadOnlyMarker.class})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface SizeGroup {
}
