/*
 * Callback that receives an exception, which may be null, through onError.
 */
package app.messaging.event;

import androidx.annotation.Nullable;

public interface TransportErrorListener
{
    void onError(@Nullable Exception exception);
}
