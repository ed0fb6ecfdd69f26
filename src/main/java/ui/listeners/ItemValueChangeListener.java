package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemValueChangeListener extends ValueChangeListener<Object> {

    @Override
    void onValueChanged(@NonNull Object view, float value, boolean fromUser);

    /**
     * Like ExtendedValueListener, but typed to ItemView rather than CustomItemView.
     */
    void onItemChanged(@NonNull ItemView itemView, float value, boolean fromUser);
}
