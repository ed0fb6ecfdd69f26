package ui.listeners;

import annotation.AppContext;

public interface ExtendedValueListener extends ValueChangeListener<Object> {

    @Override
    void onValueChanged(@AppContext Object view, float value, boolean fromUser);

    /**
     * Item-level variant that takes a CustomItemView instead of the generic source.
     */
    void onItemChanged(@AppContext CustomItemView itemView, float value, boolean fromUser);
}
