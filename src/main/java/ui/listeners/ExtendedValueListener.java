/*
 * Value listener with a second overload typed to CustomItemView, which ListenerNotifier targets by
 * casting its source.
 */
package ui.listeners;

import androidx.annotation.NonNull;

public interface ExtendedValueListener extends ValueChangeListener<Object> {

    @Override
    void onValueChange(@NonNull Object view, float value, boolean fromUser);

    void onValueChange(@NonNull CustomItemView itemView, float value, boolean fromUser);
}
