package ui.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

/**
 * Paired callbacks for an item of type S starting or stopping tracking.
 */
@RestrictTo(Scope.LIBRARY_GROUP)
public interface SelectionListener<S> {
    void onStartTrackingTouch(@NonNull S item);
    void onStopTrackingTouch(@NonNull S item);
}
