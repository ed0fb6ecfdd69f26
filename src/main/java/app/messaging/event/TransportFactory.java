/*
 * Builds named EventSenders whose payloads a Transformer turns into bytes; getTransport adds an
 * EncodingName, and create is deprecated.
 */
package app.messaging.event;

public interface TransportFactory
{
    @Deprecated
    <T> EventSender<T> create(final String name, final Class<T> payloadType, final Transformer<T, byte[]> transformer);
    
    <T> EventSender<T> getTransport(final String name, final Class<T> payloadType, final EncodingName encoding, final Transformer<T, byte[]> transformer);
}
