/*
 * Wraps one Pusher client. The constructor configures authorization and connection options. The
 * other methods subscribe to per-store and per-order private channels, bind listeners and expose
 * incoming data as LiveData. Channel names join a prefix with the current storeId or orderId, so
 * each id must be set before subscribing and kept until unsubscribing, which rebuilds the name.
 * Calls must run subscribe first, then bind or observe, because those methods use the channel
 * fields that subscribe assigns.
 */
package app.orders.realtime;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.PrivateChannel;
import com.pusher.client.util.HttpChannelAuthorizer;

import app.config.ApiConfig;



import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misavik.massrofistoreowners.models.driver.Driver;

import java.util.HashMap;

/*
Pusher-backed realtime client for store orders and driver updates.
*/
@SuppressWarnings("all")
public final class RealtimeClient implements ApiConfig, RealtimeApi {
	public static RealtimeClient instance;
	public final Pusher pusher;
	public PrivateChannel storeChannel;
	public PrivateChannel orderChannel;
	public MutableLiveData<Integer> newOrderData;
	public int storeId;
	public int orderId;
	public MutableLiveData<Driver> driverData;
	// The bound listeners are kept so that closeListeners and unbindEvents can unbind them.
	public RealtimeCallback newOrderListener, driverListener;
	public NoOpCallback storeGlobalListener, orderGlobalListener;

	public RealtimeClient(String token) {
		HashMap<String,String> headers = new HashMap<>();
		// The token is sent as the api-token header on each channel authorization request.
		headers.put("api-token", token);
		// The system properties storeowners.pusher.* point the client at another server; the app
		// key and the channel-auth endpoint come only from them.
		HttpChannelAuthorizer authorizer = new HttpChannelAuthorizer(System.getProperty("storeowners.pusher.auth", ""));
		authorizer.setHeaders(headers);
		PusherOptions options = new PusherOptions();
		// Reconnection stops after 6 attempts, with gaps of at most 30 seconds between them.
		options.setCluster("eu");
		options.setMaxReconnectionAttempts(6);
		options.setMaxReconnectGapInSeconds(30);
		String host = System.getProperty("storeowners.pusher.host");
		// With a host override, the websocket uses plain non-TLS on the given port, or on 80 when
		// the port property is absent.
		if (host != null) {
			options.setHost(host);
			options.setWsPort(Integer.getInteger("storeowners.pusher.port", 80));
			options.setUseTLS(false);
		}
		options.setChannelAuthorizer(authorizer);
		Pusher pusher = new Pusher(System.getProperty("storeowners.pusher.key", ""), options);
		this.pusher = pusher;
	}

	//store realtime subscription and bind callback
	@Override
	public final void subscribeStore() {
		storeChannel = pusher.subscribePrivate("private-meal_orders_store." + storeId);
	}

	@Override
	public final void bindStoreListener() {
		storeChannel.bindGlobal(storeGlobalListener = new NoOpCallback());
	}

	@Override
	public final void unsubscribeStore() {
		pusher.unsubscribe("private-meal_orders_store." + storeId);
	}

	@Override
	public final LiveData<Integer> observeNewOrders() {
		// The LiveData is created before the callback is bound, so the callback never posts into a
		// null field.
		this.newOrderData = new MutableLiveData<>();
		storeChannel.bind("new-order", newOrderListener = new RealtimeCallback(this, 0));
		return newOrderData;
	}

	@Override
	public final void subscribeOrder() {
		orderChannel = pusher.subscribePrivate("private-meal_order." + orderId);
	}

	@Override
	public final void unsubscribeOrder() {
		pusher.unsubscribe("private-meal_order." + orderId);
	}

	@Override
	public final void bindOrderListener() {
		orderChannel.bindGlobal(orderGlobalListener = new NoOpCallback());
	}

	@Override
	public final LiveData<Driver> observeDriver() {
		this.driverData = new MutableLiveData<>();
		// Kind 1 selects the driver branch of RealtimeCallback.
		orderChannel.bind("get-driver", driverListener = new RealtimeCallback(this, 1));
		return driverData;
	}

	/** Unbinds the new-order and get-driver callbacks that are still bound. */
	public final void unbindEvents() {
		// A null check guards each unbind, so a second call does nothing. A non-null listener
		// implies its channel is set, because the observe methods bind through that channel.
		if (newOrderListener != null) storeChannel.unbind("new-order", newOrderListener);
		if (driverListener != null) orderChannel.unbind("get-driver", driverListener);
		newOrderListener = driverListener = null;
	}

	/** Unbinds the event callbacks and the global listeners of both channels. */
	public final void closeListeners() {
		// Event callbacks are removed first, then each channel's global listener. Nulling the
		// fields lets a repeated call skip both steps.
		unbindEvents();
		if (storeGlobalListener != null) storeChannel.unbindGlobal(storeGlobalListener);
		if (orderGlobalListener != null) orderChannel.unbindGlobal(orderGlobalListener);
		storeGlobalListener = orderGlobalListener = null;
	}

	@Override
	public final void connect() {
		pusher.connect();
	}

	@Override
	public final void disconnect() {
		pusher.disconnect();
	}
}
