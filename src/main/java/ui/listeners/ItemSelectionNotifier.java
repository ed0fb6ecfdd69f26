package ui.listeners;

/**
 * Each helper casts the source to CustomItemView before calling the listener.
 */
public abstract class ItemSelectionNotifier {

    public static void notifyStartTrackingTouch(ItemSelectionListener listener, Object source) {
        listener.onStartTrackingTouch((CustomItemView) source);
    }

    public static void notifyStopTrackingTouch(ItemSelectionListener listener, Object source) {
        listener.onStopTrackingTouch((CustomItemView) source);
    }
}
