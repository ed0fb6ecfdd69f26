package app.messaging.event;

/**
 * send returns nothing; sendWithCallback reports the outcome to a listener, whose exception may be
 * null.
 */
public interface EventSender<T>
{
    void send(final EventBase event);
    
    void sendWithCallback(final EventBase event, final TransportErrorListener listener);
}
