/*
 * Receives the tapped order from ItemAdapter order rows not of kind 2.
 */
package adapters;

import com.misavik.massrofistoreowners.models.order.Order;

public interface OrderClickListener {
    void onOrderClick(Order order);
}
