package ui.listeners;

import composer.ComposerHelper;

public abstract class ListenerNotifier {

    /**
     * ComposerHelper.check runs on the source first, and the source itself is never forwarded.
     */
    public static void notifyChange(ExtendedValueListener listener, Object source, float value, boolean fromUser) {
        ComposerHelper.check(source);
        listener.onItemChanged(null, value, fromUser);
    }
}
