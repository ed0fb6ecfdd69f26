package app.messaging.event;

import nullness.NullableAnnotation;

public interface TransportErrorListener
{
    /**
     * The exception may be null, so check it before use.
     */
    void onError(@NullableAnnotation Exception exception);
}
