/*
 * Source-only marker for methods, parameters and fields. The compiler drops it, so reflection
 * never sees it, and RestrictTo limits its use to the same library.
 */
package app.meta;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({
        ElementType.METHOD,
        ElementType.PARAMETER,
        ElementType.FIELD
})
@RestrictTo(Scope.LIBRARY)
public @interface LibraryMarker {
}
