package ui.listeners;

import annotation.AppContext;

public interface ItemListListener extends SelectionListener<Object> {

    @Override
    void onSelected(@AppContext Object view);
    @Override
    void onDeselected(@AppContext Object view);

    /**
     * Add and remove callbacks for ItemView, on top of SelectionListener's generic pair.
     */
    void onItemAdded(@AppContext ItemView itemView);

    void onItemRemoved(@AppContext ItemView itemView);
}
