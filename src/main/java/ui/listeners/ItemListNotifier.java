package ui.listeners;

/**
 * Each helper casts the source to ItemView, then calls the matching add or remove callback.
 */
public abstract class ItemListNotifier {

    public static void notifyItemRemoved(ItemListListener listener, Object source) {
        listener.onItemRemoved((ItemView) source);
    }

    public static void notifyItemAdded(ItemListListener listener, Object source) {
        listener.onItemAdded((ItemView) source);
    }
}
