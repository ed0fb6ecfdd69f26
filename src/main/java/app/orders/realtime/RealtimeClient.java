package app.orders.realtime;

import pusher.Pusher;

import G1.AuthInterceptor;

import V4.PusherEventBridge;
import V4.PusherOptions;

import X4.ChannelManager;
import X4.PusherChannel;

import Y4.ConnectionState;
import Y4.StateListener;

import a5.WebSocketConnection;

import app.config.ApiConfig;

import c5.ConnectionBinder;

import d5.ConnectionProvider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.misavik.massrofistoreowners.models.driver.Driver;

import java.net.Proxy;
import java.net.URISyntaxException;
import java.util.HashMap;

/*
Pusher-backed realtime client for store orders and driver updates.
*/
@SuppressWarnings("all")
public final class RealtimeClient implements ApiConfig, RealtimeApi {
	public static RealtimeClient instance;
	public final Pusher pusher;
	public PusherChannel storeChannel;
	public PusherChannel orderChannel;
	public MutableLiveData<Integer> newOrderData;
	public int storeId;
	public int orderId;
	public MutableLiveData<Driver> driverData;

	/**
	 * The token goes into the api-token header of the authorizer, which Pusher private channels
	 * need before they can be joined.
	 */
	public RealtimeClient(String token) {
		HashMap<String,String> headers = new HashMap<>();
		headers.put("api-token", token);
		AuthInterceptor authorizer = new AuthInterceptor(20);
		authorizer.headers = headers;
		PusherOptions options = new PusherOptions();
		options.host = "ws.pusherapp.com";
		options.port = 443;
		options.proxy = Proxy.NO_PROXY;
		options.maxReconnectionAttempts = 6;
		options.maxReconnectGapInSeconds = 30;
		// These later assignments win over the earlier host and port, so buildUrl uses this host.
		options.host = "ws-eu.pusher.com";
		options.port = 443;
		options.authorizer = authorizer;
		ConnectionProvider provider = new ConnectionProvider();
		Pusher pusher = new Pusher();
		pusher.options = options;
		pusher.connectionProvider = provider;
		PusherEventBridge bridgeel = new PusherEventBridge(pusher);
		WebSocketConnection connection;
		// Locking the provider means at most one WebSocketConnection is created for it, even with
		// concurrent callers.
		synchronized (provider) {
			if (provider.connection == null) {
				try {
					provider.connection = new WebSocketConnection(options.buildUrl(), options.maxReconnectionAttempts, options.maxReconnectGapInSeconds, options.proxy, bridgeel, provider);
				} catch (URISyntaxException e) {
					// A bad URL is rethrown unchecked, so construction fails at once.
					throw new IllegalArgumentException("Failed to initialise connection", e);
				}
			}
			connection = provider.connection;
		}
		pusher.connection = connection;
		ChannelManager channelManager = provider.channelManager();
		pusher.channels = channelManager;
		pusher.connectionBinder = new ConnectionBinder(connection, provider);
		ChannelManager cm = channelManager;
		ConnectionState state = ConnectionState.CONNECTED;
		StateListener listener = cm.listener;
		if (listener != null) {
			// The previous listener hears the state change before the connection replaces it as
			// the channel manager's listener.
			listener.onStateChange(state, cm);
		}
		cm.listener = connection;
		connection.updateState(state, cm);
		this.pusher = pusher;
	}

	//store realtime subscription and bind callback
	@Override
	public final void subscribeStore() {
		// storeId must be set first; the channel name embeds it, e.g. storeId 7 gives
		// private-meal_orders_store.7.
		storeChannel = (PusherChannel) pusher.subscribe("private-meal_orders_store." + storeId);
	}

	@Override
	public final void bindStoreListener() {
		storeChannel.bindGlobal(new NoOpCallback());
	}

	@Override
	public final void unsubscribeStore() {
		// Uses the current storeId, so changing it after subscribing targets a different channel.
		pusher.unsubscribe("private-meal_orders_store." + storeId);
	}

	@Override
	public final LiveData<Integer> observeNewOrders() {
		// Each call replaces the LiveData, so only the latest returned instance gets new orders;
		// subscribeStore must have run first.
		this.newOrderData = new MutableLiveData<>();
		storeChannel.bind("new-order", new RealtimeCallback(this, 0));
		return newOrderData;
	}

	@Override
	public final void subscribeOrder() {
		orderChannel = (PusherChannel) pusher.subscribe("private-meal_order." + orderId);
	}

	@Override
	public final void unsubscribeOrder() {
		pusher.unsubscribe("private-meal_order." + orderId);
	}

	@Override
	public final void bindOrderListener() {
		orderChannel.bindGlobal(new NoOpCallback());
	}

	@Override
	public final LiveData<Driver> observeDriver() {
		// A fresh LiveData on each call; only the latest instance gets driver updates, and
		// subscribeOrder must have run first.
		this.driverData = new MutableLiveData<>();
		orderChannel.bind("get-driver", new RealtimeCallback(this, 1));
		return driverData;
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
