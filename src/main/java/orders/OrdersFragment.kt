package orders

import android.view.View
import androidx.fragment.app.Fragment
import adapters.ItemAdapter
import app.meal.list.PagingState
import com.misavik.massrofistoreowners.models.order.Order

/** Holds the orders an OrdersFragment shows. */
interface OrdersHost {
    val orders: MutableList<Order>
}

/**
 * A paging list of the host's orders; UiUpdateObserver 6 puts a fresh first page in it. Only what
 * that observer reads: nothing in the app creates this screen yet.
 */
class OrdersFragment : Fragment() {
    @JvmField var host: OrdersHost? = null
    @JvmField var adapter: ItemAdapter? = null
    lateinit var scrollListener: PagingState

    /** Hides the list while a page loads. */
    fun showProgress(visible: Boolean) {
        view?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }
}
