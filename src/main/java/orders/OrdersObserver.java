/*
 * One observer class bound to an OrdersFragment, with its job picked by kind. Kind 0 replaces the
 * adapter's list and updates the count and empty views. Kind 1 hides the first two binding views.
 * Any other kind plays a sound, appends one order built from an id, and updates the count.
 */
package orders;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.driver.PlayerReleaser;

import com.misavik.massrofistoreowners.models.order.Order;
import com.misavik.massrofistoreowners.ui.fragments.orders.OrdersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders screen's observer: kind 0 the current orders, kind 1 a failed load, kind 2 a new
 * order id from the realtime feed.
 */
public final class OrdersObserver implements Observer<Object> {
    public final OrdersFragment fragment;
    public final int kind;

    public OrdersObserver(OrdersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        OrdersFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                List list = (List) value;
                // Every load result hides the binding's first two views and shows the third.
                fragment.binding.firstView.setVisibility(View.GONE);
                fragment.binding.secondView.setVisibility(View.GONE);
                fragment.binding.thirdView.setVisibility(View.VISIBLE);
                // A copy is taken, so later appends don't change the posted list; a null becomes
                // an empty list.
                fragment.itemAdapter.orders = list == null ? new ArrayList() : new ArrayList(list);
                fragment.itemAdapter.refresh();
                ((TextView) fragment.binding.fourthView).setText(String.valueOf(fragment.itemAdapter.orders.size()));
                fragment.binding.fifthView.setVisibility(fragment.itemAdapter.orders.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            }
            case 1:
                fragment.binding.firstView.setVisibility(View.GONE);
                fragment.binding.secondView.setVisibility(View.GONE);
                break;
            default: {
                MediaPlayer mediaPlayer = MediaPlayer.create(fragment.getContext(), 2131886080);
                mediaPlayer.start();
                // Each new order creates its own MediaPlayer, with a PlayerReleaser set to run
                // when playback completes.
                mediaPlayer.setOnCompletionListener(new PlayerReleaser());
                // The empty view is hidden because the list is about to hold at least one order.
                fragment.binding.fifthView.setVisibility(View.GONE);
                // value must be an Integer id. The order is built from that id alone and appended
                // at the end; the count is then updated.
                fragment.itemAdapter.orders.add(new Order((Integer) value));
                fragment.itemAdapter.refresh();
                ((TextView) fragment.binding.fourthView).setText(String.valueOf(fragment.itemAdapter.orders.size()));
            }
        }
    }
}
