package ui.listeners;

import androidx.annotation.NonNull;
import annotation.LibraryScope;
import annotation.LibraryScopeMarker;

/**
 * Paired callbacks for an item of type S gaining or losing selection.
 */
@LibraryScopeMarker(LibraryScope.LIBRARY_GROUP)
public interface SelectionListener<S> {
    void onSelected(@NonNull S item);
    void onDeselected(@NonNull S item);
}
