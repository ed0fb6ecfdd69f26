package ui.listeners;

import composer.ComposerHelper;

/**
 * Each helper runs ComposerHelper.check on the source, then calls the matching add or remove
 * callback.
 */
public abstract class ItemListNotifier {

    public static void notifyItemRemoved(ItemListListener listener, Object source) {
        ComposerHelper.check(source);
        listener.onItemRemoved(null);
    }

    public static void notifyItemAdded(ItemListListener listener, Object source) {
        ComposerHelper.check(source);
        listener.onItemAdded(null);
    }
}
