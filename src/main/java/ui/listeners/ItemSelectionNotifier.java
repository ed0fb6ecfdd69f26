package ui.listeners;

import composer.ComposerHelper;

/**
 * Each helper runs ComposerHelper.check on the source before calling the listener.
 */
public abstract class ItemSelectionNotifier {

    public static void notifySelected(ItemSelectionListener listener, Object source) {
        ComposerHelper.check(source);
        listener.onItemDeselected(null);
    }

    public static void notifyDeselected(ItemSelectionListener listener, Object source) {
        ComposerHelper.check(source);
        listener.onItemSelected(null);
    }
}
