package ui.listeners;

import annotation.AppContext;

public interface ItemValueChangeListener extends ValueChangeListener<Object> {

    @Override
    void onValueChanged(@AppContext Object view, float value, boolean fromUser);

    /**
     * Like ExtendedValueListener, but typed to ItemView rather than CustomItemView.
     */
    void onItemChanged(@AppContext ItemView itemView, float value, boolean fromUser);
}
