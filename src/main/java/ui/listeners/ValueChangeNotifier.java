package ui.listeners;

public abstract class ValueChangeNotifier {

    /**
     * Casts the source to ItemView, then forwards it with value and fromUser unchanged.
     */
    public static void notifyValueChanged(ItemValueChangeListener listener, Object source, float value, boolean fromUser) {
        listener.onValueChange((ItemView) source, value, fromUser);
    }
}
