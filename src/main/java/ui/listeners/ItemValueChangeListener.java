/*
 * Value listener adding an ItemView-typed overload, which ValueChangeNotifier reaches after it
 * casts the source.
 */
package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemValueChangeListener extends ValueChangeListener<Object> {

    @Override
    void onValueChange(@NonNull Object view, float value, boolean fromUser);

    void onValueChange(@NonNull ItemView itemView, float value, boolean fromUser);
}
