package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemSelectionListener extends SelectionListener<Object> {

    @Override
    void onStartTrackingTouch(@NonNull Object view);
    @Override
    void onStopTrackingTouch(@NonNull Object view);

    /**
     * Item-view callbacks alongside the onStartTrackingTouch and onStopTrackingTouch inherited from
     * SelectionListener.
     */
    void onStartTrackingTouch(@NonNull CustomItemView itemView);

    void onStopTrackingTouch(@NonNull CustomItemView itemView);
}
