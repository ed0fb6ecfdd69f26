/*
 * Binds rows from one of two lists chosen by kind: kind 2 reads orders, and every other kind reads
 * items. Kind 1 inflates item_meal and shows meals, while all other kinds inflate item_order and
 * show orders. Callers replace or edit the lists, then call refresh. listener is held as Object
 * and cast only when a row is tapped, so its type must match the kind (MealRemoveListener for 1,
 * OrderActionListener for 2), or the tap throws ClassCastException.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misavik.massrofistoreowners.R;
import com.misavik.massrofistoreowners.models.meal.Meal;
import com.misavik.massrofistoreowners.models.order.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.OrderActionListener;
import listeners.MealRemoveListener;

/**
 * Lists orders (kind 0: past orders, tapped through orderClickListener; kind 2: current orders,
 * tapped through the OrderActionListener) or an order's meals (kind 1, each with a remove
 * button for the MealRemoveListener).
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final int kind;
    public final Object listener;
    /**
     * Raw list holding Meal objects for kind 1 and Order objects for every kind except 2.
     */
    public List items = new ArrayList();
    public List orders = new ArrayList();
    public OrderClickListener orderClickListener;

    public ItemAdapter() {
        // Kind 0 with no listener, so order taps reach only orderClickListener.
        this(null, 0);
    }

    public ItemAdapter(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView detail;
        public final View action;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.item_title);
            detail = view.findViewById(R.id.item_detail);
            action = view.findViewById(R.id.item_action);
        }
    }

    private List list() {
        return kind == 2 ? orders : items;
    }

    /** Shows the list anew after it was replaced or changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Marks the tapped item's view; the view is null when the item is off screen. */
    public void setHighlighted(View view, boolean highlighted) {
        if (view != null) {
            view.setBackgroundColor(highlighted ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        return list().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(kind == 1 ? R.layout.item_meal : R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (kind == 1) {
            Meal meal = (Meal) items.get(position);
            holder.title.setText(meal.getName());
            // A quantity of 2 and a price of 3.5 give "2 × 3.50", and Locale.US keeps a dot as the
            // decimal separator.
            holder.detail.setText(meal.getQuantity() + " × " + String.format(Locale.US, "%.2f", meal.getPrice()));
            // The position is read at tap time, so it follows moves made since binding, and it is
            // NO_POSITION once the row is removed.
            holder.action.setOnClickListener(v -> ((MealRemoveListener) listener)
                    .onMealRemoveClick(meal, holder.getBindingAdapterPosition()));
            return;
        }
        Order order = (Order) list().get(position);
        holder.title.setText("#" + order.getId());
        // Empty text clears a date left behind by a recycled row.
        holder.detail.setText(order.getDateTime() == null ? "" : order.getDateTime());
        holder.itemView.setOnClickListener(v -> {
            if (kind == 2) {
                ((OrderActionListener) listener).onOrderClicked(order, holder.getBindingAdapterPosition());
            } else if (orderClickListener != null) {
                // Read at tap time, so a listener set after binding still works, and null ignores
                // the tap.
                orderClickListener.onOrderClick(order);
            }
        });
    }
}
