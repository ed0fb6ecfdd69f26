/*
 * Displays one past order. onCreateView bundles the layout's views into a HistoryOrderBinding.
 * onViewCreated then reads the order from the navigation arguments, fills the id and date texts,
 * and attaches a vertical RecyclerView to a HistoryOrderAdapter. Last, it observes the
 * repository's meals for that order with a UiUpdateObserver tied to the view lifecycle, and the
 * adapter and its item list stay in public fields.
 */
package com.misavik.massrofistoreowners.ui.fragments.history_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.misavik.massrofistoreowners.models.meal.Meal
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.order.Order
import app.ui.observers.UiUpdateObserver
import app.layout.binding.HistoryOrderBinding

/**
 * Shows the id and date of the order from the navigation arguments, and lists the meals the
 * repository returns for it.
 */
class HistoryOrderFragment : Fragment() {

    lateinit var viewModel: HistoryOrderViewModel
    @JvmField var adapter: HistoryOrderAdapter? = null
    @JvmField var items: ArrayList<Meal>? = null
    var order: Order? = null
    lateinit var binding: HistoryOrderBinding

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

        // These three lookups discard their results; they only make inflation fail if the layout
        // lacks those views.
        findRequiredView<LinearLayout>(2131296545)
        findRequiredView<LinearLayout>(2131296546)
        findRequiredView<LinearLayout>(2131296547)
        val recyclerView = findRequiredView<RecyclerView>(2131296548)
        val firstProgress = findRequiredView<ProgressBar>(2131296549)
        val secondProgress = findRequiredView<ProgressBar>(2131296550)
        val headerText = findRequiredView<TextView>(2131296551)
        val detailText = findRequiredView<TextView>(2131296552)
        val footerText = findRequiredView<TextView>(2131296729)
        // The root is cast to RelativeLayout, so a layout with another root type throws
        // ClassCastException.
        binding = HistoryOrderBinding(view as RelativeLayout, recyclerView, firstProgress, secondProgress, headerText, detailText, footerText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[HistoryOrderViewModel::class.java]
        // mealOrder is dereferenced with !! below, so a null order in the arguments throws
        // NullPointerException.
        order = HistoryOrderFragmentArgs.fromBundle(requireArguments()).mealOrder

        // Populate details
        binding.idText.text = order!!.id.toString()
        binding.dateText.text = order!!.dateTime

        // Adapter setup
        adapter = HistoryOrderAdapter(null)
        // setHasFixedSize lets RecyclerView skip re-measuring itself when items change, because
        // its own size does not depend on its contents.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // Starts empty and is handed to the adapter; the meals request is observed only after this
        // wiring is done.
        items = ArrayList()
        adapter!!.items = items

        // Fetch and observe
        viewModel.repository.getMeals(order).observe(viewLifecycleOwner, UiUpdateObserver(this, 2))
    }
}
