package app.location.listener;

import annotations.LibraryScope;
import annotations.LibraryScopeMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means the compiler drops this annotation, so nothing can read it at runtime.
 */
@LibraryScopeMarker(LibraryScope.LIBRARY)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryRestricted {}
