package com.misavik.massrofistoreowners.ui.fragments.history_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.d2_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.order.Order
import app.ui.observers.UiUpdateObserver

/**
 * Shows the id and date of the order from the navigation arguments, and lists the orders the
 * repository returns for it.
 */
class HistoryOrderFragment : Fragment() {

    lateinit var viewModel: HistoryOrderViewModel
    var adapter: HistoryOrderAdapter? = null
    var orders: ArrayList<Order>? = null
    var order: Order? = null
    lateinit var binding: d2_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_history_order, container, false)

        // Resolves a required child view or fails with the missing view's resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // These three layouts are only checked for presence and are not kept in the binding. A
        // missing one still fails inflation early.
        findRequiredView<LinearLayout>(2131296545)
        findRequiredView<LinearLayout>(2131296546)
        findRequiredView<LinearLayout>(2131296547)
        val recyclerView = findRequiredView<RecyclerView>(2131296548)
        val firstProgress = findRequiredView<ProgressBar>(2131296549)
        val secondProgress = findRequiredView<ProgressBar>(2131296550)
        val headerText = findRequiredView<TextView>(2131296551)
        val detailText = findRequiredView<TextView>(2131296552)
        val footerText = findRequiredView<TextView>(2131296729)
        binding = d2_2(view as RelativeLayout, recyclerView, firstProgress, secondProgress, headerText, detailText, footerText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HistoryOrderViewModel::class.java]
        // The detail lines below dereference order with !!, so a missing mealOrder fails right
        // after this.
        order = HistoryOrderFragmentArgs.fromBundle(requireArguments()).mealOrder

        // Populate details
        (binding.W0 as TextView).text = order!!.id.toString()
        (binding.Z as TextView).text = order!!.dateTime

        // Adapter setup
        adapter = HistoryOrderAdapter(null)
        (binding.Y as RecyclerView).adapter = adapter
        (binding.Y as RecyclerView).setHasFixedSize(true)
        // Vertical and not reversed, so items keep the order of the list.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (binding.Y as RecyclerView).layoutManager = layoutManager
        // The adapter starts with an empty list until results arrive.
        orders = ArrayList()
        adapter!!.items = orders

        // Fetch and observe
        viewModel.repository.getOrders(order).observe(viewLifecycleOwner, UiUpdateObserver(this))
    }
}
