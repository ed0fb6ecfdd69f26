package app.location.listener;

import annotations.LibraryScope;
import annotations.LibraryScopeMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Like LibraryRestricted, this is kept only in source and cannot be read at runtime.
 */
@LibraryScopeMarker(LibraryScope.LIBRARY)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryRestrictedGroup {}
