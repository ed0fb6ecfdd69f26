/*
 * Same shape as LibraryRestricted: an empty, source-only marker annotation carrying a
 * library-scope RestrictTo.
 */
package app.location.listener;

import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(Scope.LIBRARY)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryRestrictedGroup {}
