/*
 * Operations for connecting, subscribing to the store and order channels, binding listeners and
 * observing new order ids and driver updates, plus the channel prefixes and event names.
 */
package app.orders.realtime;

import androidx.lifecycle.LiveData;

import com.misavik.massrofistoreowners.models.driver.Driver;

// Contract for the realtime (Pusher) client. Channels are private.
public interface RealtimeApi {
	void connect();
	void disconnect();
	void subscribeStore();
	void bindStoreListener();
	LiveData<Integer> observeNewOrders();
	void unsubscribeStore();
	void subscribeOrder();
	void bindOrderListener();
	LiveData<Driver> observeDriver();
	void unsubscribeOrder();

	/**
	 * A store or order id is appended to a prefix to form the full channel name.
	 */
	String STORE_CHANNEL_PREFIX = "private-meal_orders_store.";
	String ORDER_CHANNEL_PREFIX = "private-meal_order.";
	String NEW_ORDER_EVENT = "new-order";
	String GET_DRIVER_EVENT = "get-driver";
}
