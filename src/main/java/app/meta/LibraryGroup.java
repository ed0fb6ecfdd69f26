/*
 * Marker annotation for types that is kept only in source and, through RestrictTo, limited to use
 * within the same library group prefix.
 */
package app.meta;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@RestrictTo(
        value = Scope.LIBRARY_GROUP_PREFIX
)
public @interface LibraryGroup {
}
