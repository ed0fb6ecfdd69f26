/*
 * Handles events from the store or order channel for RealtimeClient. The event data is parsed as
 * JSON, and its message field becomes either an Integer order id or a Gson-built Driver, which is
 * posted to the owner's LiveData. Errors fall through to the interface's default handling.
 * Authentication failures and subscription successes go to private log helpers whose bodies are
 * empty.
 */
package app.orders.realtime;

import com.pusher.client.channel.PrivateChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import com.google.gson.Gson;
import com.misavik.massrofistoreowners.models.driver.Driver;

import org.json.JSONObject;

/*
Event callback bound by RealtimeClient. Kind 0 posts new order ids,
any other kind posts driver data to the owning client.
*/
@SuppressWarnings("all")
public final class RealtimeCallback implements PrivateChannelEventListener {
	public final int kind;
	public final RealtimeClient owner;

	public RealtimeCallback(RealtimeClient owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override public final void onError(String message, Exception exception) {
		switch (kind) {
			case 0 -> {
				PrivateChannelEventListener.super.onError(message, exception);
			}
			default -> {
				PrivateChannelEventListener.super.onError(message, exception);
			}
		}
	}

	@Override public final void onAuthenticationFailure(String message, Exception exception) {
		switch (kind) {
			case 0 -> {
				logFailure(message, exception);
			}
			default -> {
				logFailure(message, exception);
			}
		}
	}

	@Override public final void onSubscriptionSucceeded(String message) {
		switch (kind) {
			case 0 -> {
				logInfo(message);
			}
			default -> {
				logInfo(message);
			}
		}
	}

	@Override
	public final void onEvent(PusherEvent event) {
		switch (kind) {
			// The payload is JSON; its "message" field holds the order id or the driver data.
			case 0 -> {
				try {
					JSONObject msg = new JSONObject(event.getData());
					// A non-numeric message makes parseInt throw. The empty catch then drops the
					// event, and nothing is posted.
					int orderId = Integer.parseInt(msg.getString("message"));
					// observeNewOrders creates newOrderData before binding this callback.
					// postValue allows delivery from the client's event thread.
					owner.newOrderData.postValue(orderId);
				} catch (Exception exception) {
				}
			}
			default -> {
				try {
					JSONObject msg = new JSONObject(event.getData());
					// The message string is itself JSON, which Gson maps onto Driver. A malformed
					// payload is dropped the same way as in the order branch.
					Driver driver = new Gson().fromJson(msg.getString("message"), Driver.class);
					owner.driverData.postValue(driver);
				} catch (Exception exception) {
				}
			}
		}
	}

	private final void logFailure(String msg, Exception err) {}

	private final void logError(String msg, Exception err) {}

	private final void logInfo(String msg) {}

	private final void logWarning(String msg) {}
}
