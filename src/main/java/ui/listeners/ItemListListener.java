package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemListListener extends SelectionListener<Object> {

    @Override
    void onSelected(@NonNull Object view);
    @Override
    void onDeselected(@NonNull Object view);

    /**
     * Add and remove callbacks for ItemView, on top of SelectionListener's generic pair.
     */
    void onItemAdded(@NonNull ItemView itemView);

    void onItemRemoved(@NonNull ItemView itemView);
}
