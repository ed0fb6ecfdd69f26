package ui.listeners;

import androidx.annotation.NonNull;

public interface ItemListListener extends SelectionListener<Object> {

    @Override
    void onStartTrackingTouch(@NonNull Object view);
    @Override
    void onStopTrackingTouch(@NonNull Object view);

    /**
     * Start and stop callbacks for ItemView, on top of SelectionListener's generic pair.
     */
    void onStartTrackingTouch(@NonNull ItemView itemView);

    void onStopTrackingTouch(@NonNull ItemView itemView);
}
