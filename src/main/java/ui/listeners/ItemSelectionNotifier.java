package ui.listeners;

/**
 * Each helper casts the source to CustomItemView before calling the listener.
 */
public abstract class ItemSelectionNotifier {

    public static void notifySelected(ItemSelectionListener listener, Object source) {
        listener.onItemSelected((CustomItemView) source);
    }

    public static void notifyDeselected(ItemSelectionListener listener, Object source) {
        listener.onItemDeselected((CustomItemView) source);
    }
}
