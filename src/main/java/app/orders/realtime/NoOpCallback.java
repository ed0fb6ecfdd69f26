package app.orders.realtime;

import W4.ChannelCallbacks;
import W4.ChannelListener;
import W4.ChannelMessage;

// Channel listener that hands errors to the default handling and ignores messages.
public final class NoOpCallback implements ChannelListener {
	/**
	 * Errors still go to the shared ChannelCallbacks handling even though every message is
	 * dropped.
	 */
	@Override public final void handleError(String message, Exception exception) {
		ChannelCallbacks.handleError(this, message, exception);
	}

	@Override public final void handleMessage(ChannelMessage message) {
		// Messages are ignored.
	}
}
