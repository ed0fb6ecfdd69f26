/*
 * Source-retained marker annotation with no members, itself restricted to library scope; class
 * files keep no trace of it.
 */
package app.location.listener;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(Scope.LIBRARY)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryRestricted {}
