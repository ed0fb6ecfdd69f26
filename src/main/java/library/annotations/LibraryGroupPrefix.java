/*
 * Source-retained marker annotation with no members, itself restricted to the library group prefix
 * scope.
 */
package library.annotations;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(Scope.LIBRARY_GROUP_PREFIX)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryGroupPrefix {

}
