/*
 * Library-group callback reporting a source, its new float value, and whether the user caused the
 * change.
 */
package ui.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.RestrictTo.Scope;

@RestrictTo(Scope.LIBRARY_GROUP)
public interface ValueChangeListener<S> {
    void onValueChange(@NonNull S source, float value, boolean fromUser);
}
