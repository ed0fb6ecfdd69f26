/*
 * Sends Events with payload type T, either plainly or together with a TransportErrorListener.
 */
package app.messaging.event;

import com.google.android.datatransport.Event;

public interface EventSender<T>
{
    void send(final Event<T> event);
    
    void sendWithCallback(final Event<T> event, final TransportErrorListener listener);
}
