package app.orders.realtime;

import com.pusher.client.channel.SubscriptionEventListener;
import com.pusher.client.channel.PusherEvent;

// Channel listener that hands errors to the default handling and ignores messages.
public final class NoOpCallback implements SubscriptionEventListener {
	/**
	 * Errors still go to the inherited SubscriptionEventListener handling even though every message is
	 * dropped.
	 */
	@Override public final void onError(String message, Exception exception) {
		SubscriptionEventListener.super.onError(message, exception);
	}

	@Override public final void onEvent(PusherEvent event) {
		// Messages are ignored.
	}
}
