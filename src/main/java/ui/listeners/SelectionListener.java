package ui.listeners;

import annotation.AppContext;
import annotation.LibraryScope;
import annotation.LibraryScopeMarker;

/**
 * Paired callbacks for an item of type S gaining or losing selection.
 */
@LibraryScopeMarker(LibraryScope.LIBRARY_GROUP)
public interface SelectionListener<S> {
    void onSelected(@AppContext S item);
    void onDeselected(@AppContext S item);
}
