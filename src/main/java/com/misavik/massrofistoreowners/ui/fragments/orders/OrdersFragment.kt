/*
 * Lists orders in a two-column RecyclerView and keeps it in step with an orders view model and a
 * realtime client. onCreateView binds the views by hand. onViewCreated then creates the view
 * model, wires the adapter and layout manager, and observes the orders and errors streams. onStart
 * uses that view model, so it relies on Android calling onViewCreated first; it initializes the
 * repository and view model and observes new orders from the realtime client, which onStop tears
 * down again. Item clicks come back through onOrderClicked, which highlights the row and observes
 * the result of updating that order.
 */
package com.misavik.massrofistoreowners.ui.fragments.orders

import adapters.ItemAdapter

import listener.OrderActionListener

import app.layout.ColumnLayoutManager

import orders.OrderDetailObserver
import orders.OrdersObserver
import orders.OrdersViewModel

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import app.layout.binding.ScreenBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.misavik.massrofistoreowners.models.order.Order

import androidx.navigation.Navigation

import androidx.navigation.NavController

import app.orders.realtime.RealtimeClient

class OrdersFragment : Fragment(), OrderActionListener {

    /**
     * All five are assigned in onCreateView or onViewCreated; reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrdersViewModel
    lateinit var navController: NavController
    lateinit var binding: ScreenBinding
    lateinit var itemAdapter: ItemAdapter
    lateinit var columnLayoutManager: ColumnLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492925, container, false)
        // missingId is set to each ID just before it is looked up, so when a lookup returns null
        // the exception at the end names exactly that view; checks stop at the first missing one.
        var missingId = 2131296732
        val progressBar = ViewBindings.findChildViewById<View>(view, 2131296732) as ProgressBar?
        if (progressBar != null) {
            missingId = 2131296733
            val secondProgressBar = ViewBindings.findChildViewById<View>(view, 2131296733) as ProgressBar?
            if (secondProgressBar != null) {
                missingId = 2131296734
                val recyclerView = ViewBindings.findChildViewById<View>(view, 2131296734) as RecyclerView?
                if (recyclerView != null) {
                    missingId = 2131296735
                    val firstText = ViewBindings.findChildViewById<View>(view, 2131296735) as TextView?
                    if (firstText != null) {
                        missingId = 2131296736
                        // This view and the last one checked must exist but are not passed to
                        // ScreenBinding.
                        if ((ViewBindings.findChildViewById<View>(view, 2131296736) as TextView?) != null) {
                            missingId = 2131296737
                            val secondText = ViewBindings.findChildViewById<View>(view, 2131296737) as TextView?
                            if (secondText != null) {
                                missingId = 2131296738
                                if ((ViewBindings.findChildViewById<View>(view, 2131296738) as TextView?) != null) {
                                    // The root is cast rather than looked up, so a layout whose
                                    // root is not a RelativeLayout fails with ClassCastException
                                    // instead of the missing-view error.
                                    val layout = view as RelativeLayout
                                    binding = ScreenBinding(layout, progressBar, secondProgressBar, recyclerView, firstText, secondText, 3)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, pairing with the teardown in onStop, and viewModel is already set
        // because onViewCreated runs before onStart.
        viewModel.repository.initialize()
        viewModel.initialize()

        ((viewModel.repository.realtimeClient as RealtimeClient).observeNewOrders() as LiveData<*>).observe(viewLifecycleOwner, OrdersObserver(this, 2))
    }

    override fun onStop() {
        super.onStop()
        // The three calls share one try, so if one throws, the later ones are skipped and the
        // exception is dropped.
        try {
            (viewModel.repository.realtimeClient as RealtimeClient).unbindEvents()
            (viewModel.repository.realtimeClient as RealtimeClient).unsubscribeStore()
            (viewModel.repository.realtimeClient as RealtimeClient).disconnect()
        } catch (e: Exception) {
            // Cleanup failures are ignored.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        navController = Navigation.findNavController(view)

        // The fragment passes itself as the listener, which is how item clicks reach
        // onOrderClicked.
        itemAdapter = ItemAdapter(this, 2)
        (binding.thirdView as RecyclerView).adapter = itemAdapter
        (binding.thirdView as RecyclerView).setHasFixedSize(true)
        // The same layout manager is kept in a field because onOrderClicked uses it to find the
        // clicked row's view.
        columnLayoutManager = ColumnLayoutManager(requireContext(), 2)
        (binding.thirdView as RecyclerView).layoutManager = columnLayoutManager

        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // fragment's view is destroyed; each registration passes a different second argument.
        viewModel.orders.observe(viewLifecycleOwner, OrdersObserver(this, 0))
        viewModel.errors.observe(viewLifecycleOwner, OrdersObserver(this, 1))

    }

    /**
     * The row is highlighted before the update is requested, and the observer is given that same
     * view and order so it can act on them when the result of updateOrder arrives.
     */
    override fun onOrderClicked(order: Order, position: Int) {
        val highlightedView = columnLayoutManager.findViewByPosition(position)
        itemAdapter.setHighlighted(highlightedView, true)
        viewModel.updateOrder(order).observe(
            viewLifecycleOwner,
            OrderDetailObserver(this, highlightedView, order, 0)
        )
    }
}
