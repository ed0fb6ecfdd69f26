package ui.listeners;

/**
 * Each helper casts the source to ItemView, then calls the matching start or stop callback.
 */
public abstract class ItemListNotifier {

    public static void notifyStopTrackingTouch(ItemListListener listener, Object source) {
        listener.onStopTrackingTouch((ItemView) source);
    }

    public static void notifyStartTrackingTouch(ItemListListener listener, Object source) {
        listener.onStartTrackingTouch((ItemView) source);
    }
}
