/*
 * Callback for a tap on an order row, given the order and its position.
 */
package listener;

import com.misavik.massrofistoreowners.models.order.Order;

public interface OrderActionListener {
    void onOrderClicked(Order order, int position);
}
