package ui.listeners;

public abstract class ListenerNotifier {

    /**
     * The source is cast to CustomItemView and forwarded with the value and fromUser flag.
     */
    public static void notifyChange(ExtendedValueListener listener, Object source, float value, boolean fromUser) {
        listener.onValueChange((CustomItemView) source, value, fromUser);
    }
}
