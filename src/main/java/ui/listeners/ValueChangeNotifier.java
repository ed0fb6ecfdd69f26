package ui.listeners;

import composer.ComposerHelper;

public abstract class ValueChangeNotifier {

    /**
     * Checks the source via ComposerHelper, then forwards value and fromUser unchanged.
     */
    public static void notifyValueChanged(ItemValueChangeListener listener, Object source, float value, boolean fromUser) {
        ComposerHelper.check(source);
        listener.onItemChanged(null, value, fromUser);
    }
}
