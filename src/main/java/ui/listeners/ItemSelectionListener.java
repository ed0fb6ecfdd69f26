package ui.listeners;

import annotation.AppContext;

public interface ItemSelectionListener extends SelectionListener<Object> {

    @Override
    void onSelected(@AppContext Object view);
    @Override
    void onDeselected(@AppContext Object view);

    /**
     * Item-view callbacks alongside the onSelected and onDeselected inherited from
     * SelectionListener.
     */
    void onItemSelected(@AppContext CustomItemView itemView);

    void onItemDeselected(@AppContext CustomItemView itemView);
}
