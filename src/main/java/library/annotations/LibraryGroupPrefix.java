package library.annotations;

import annotation.LibraryScope;
import annotation.LibraryScopeMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops this marker at compile time, so reflection never sees it.
 */
@LibraryScopeMarker(LibraryScope.LIBRARY_GROUP_PREFIX)
@Retention(RetentionPolicy.SOURCE)
public @interface LibraryGroupPrefix {

}
