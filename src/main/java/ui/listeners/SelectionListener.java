package ui.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

/**
 * Paired callbacks for an item of type S gaining or losing selection.
 */
@RestrictTo(Scope.LIBRARY_GROUP)
public interface SelectionListener<S> {
    void onSelected(@NonNull S item);
    void onDeselected(@NonNull S item);
}
