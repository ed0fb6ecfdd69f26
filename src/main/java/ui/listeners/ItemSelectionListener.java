package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemSelectionListener extends SelectionListener<Object> {

    @Override
    void onSelected(@NonNull Object view);
    @Override
    void onDeselected(@NonNull Object view);

    /**
     * Item-view callbacks alongside the onSelected and onDeselected inherited from
     * SelectionListener.
     */
    void onItemSelected(@NonNull CustomItemView itemView);

    void onItemDeselected(@NonNull CustomItemView itemView);
}
