/*
 * Shows the store owner's order history as a list and opens an order when it is tapped.
 * onCreateView inflates the layout, checks each required child view and builds a
 * LoadingListBinding from them. onViewCreated then sets up the view model, navigation controller,
 * adapter and layout manager before it starts the load. The load either posts null at once or
 * enqueues a network request with the stored API token. A UiUpdateObserver tied to the view
 * lifecycle receives the result, and taps come back through the OrderClickListener role this
 * fragment plays for the adapter.
 */
package com.misavik.massrofistoreowners.ui.fragments.history_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import adapters.ItemAdapter
import adapters.OrderClickListener
import app.data2.AppRepository
import app.data2.RepoCallback
import app.data2.RetrofitClient
import app.layout.binding.LoadingListBinding
import history.HistoryOrdersViewModel
import history.OpenOrderAction
import androidx.navigation.Navigation
import app.layout.ColumnLayoutManager
import androidx.navigation.NavController
import app.ui.observers.UiUpdateObserver
import androidx.viewbinding.ViewBindings
import com.misavik.massrofistoreowners.models.order.Order
import com.misavik.massrofistoreowners.models.order.OrdersReq
import retrofit2.Callback

/**
 * Implements OrderClickListener so the adapter created in onViewCreated can pass tapped orders
 * back to this fragment.
 */
class HistoryOrdersFragment : Fragment() , OrderClickListener {
    /**
     * Assigned in onCreateView, while viewModel and navController are assigned in onViewCreated;
     * reading any of these lateinit fields before its assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingListBinding
    lateinit var viewModel: HistoryOrdersViewModel

    lateinit var navController: NavController

    /**
     * Nullable and exposed as a plain field; it stays null until onViewCreated creates the
     * adapter.
     */
    @JvmField var adapter            : ItemAdapter? = null

    /**
     * Handed to the adapter as its items in onViewCreated.
     */
    lateinit var orders: ArrayList<Order>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        val view = inflater.inflate(2131492921, container, false)
        // The id of the child view being looked up, reported if it is missing
        var id = 2131296543
        // Each required child is looked up in turn, and the first missing one skips straight to
        // the throw with its id. This view and the TextView checked further down only have to be
        // present; neither is passed into the binding.
        if ((ViewBindings.findChildViewById<View>(view, 2131296543) as LinearLayout?) != null) {
            id = 2131296554
            val firstProgress = ViewBindings.findChildViewById<View>(view, 2131296554) as ProgressBar?
            if (firstProgress != null) {
                id = 2131296555
                val secondProgress = ViewBindings.findChildViewById<View>(view, 2131296555) as ProgressBar?
                if (secondProgress != null) {
                    id = 2131296556
                    val thirdProgress = ViewBindings.findChildViewById<View>(view, 2131296556) as ProgressBar?
                    if (thirdProgress != null) {
                        id = 2131296557
                        val itemList = ViewBindings.findChildViewById<View>(view, 2131296557) as RecyclerView?
                        if (itemList != null) {
                            id = 2131296558
                            val firstText = ViewBindings.findChildViewById<View>(view, 2131296558) as TextView?
                            if (firstText != null) {
                                id = 2131296559
                                val secondText = ViewBindings.findChildViewById<View>(view, 2131296559) as TextView?
                                if (secondText != null) {
                                    id = 2131296560
                                    if ((ViewBindings.findChildViewById<View>(view, 2131296560) as TextView?) != null) {
                                        id = 2131296561
                                        val thirdText = ViewBindings.findChildViewById<View>(view, 2131296561) as TextView?
                                        if (thirdText != null) {
                                            // Every lookup succeeded, so the root must be a
                                            // RelativeLayout; any other root type fails this cast
                                            // with ClassCastException.
                                            val root = view as RelativeLayout
                                            binding = LoadingListBinding(root, firstProgress, secondProgress, thirdProgress, itemList, firstText, secondText, thirdText, 1)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider uses this fragment's own store, so the view model survives view recreation
        // but not the fragment itself.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(HistoryOrdersViewModel::class)

        // Walks up from this view to find a NavController and throws IllegalStateException if none
        // is found.
        navController = Navigation.findNavController(view)

        adapter = ItemAdapter().apply {
            orderClickListener = this@HistoryOrdersFragment
        }

        binding.recyclerView.adapter = adapter
        // Fixed size lets RecyclerView skip measuring itself again when the item count changes.
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = ColumnLayoutManager(requireContext(), 2)

        // A fresh empty list each time the view is built, so the list shows nothing until results
        // arrive.
        orders = ArrayList()
        adapter?.items = orders

        // Load the order history of the current user and observe the result
        val repository = viewModel.repository
        val apiToken = repository.getApiToken()
        val ordersRepository = repository.appRepository as AppRepository
        // Replaced with a new, empty LiveData each time the view is created, so the observer below
        // cannot receive a value left over from an earlier load.
        ordersRepository.orderList = MutableLiveData<Any?>()
        // With no API token, no request is sent. Posting null still gives the observer one result to
        // react to.
        if (apiToken == null) {
            ordersRepository.orderList.postValue(null)
        } else {
            // The token is the request's only argument. RepoCallback holds the repository and is
            // cast to the Retrofit callback type the call expects.
            RetrofitClient.getApiService().getStoreOwnerOrders(apiToken).enqueue(RepoCallback(ordersRepository, 3) as Callback<OrdersReq>)
        }
        // Registered after the post or enqueue. LiveData gives its latest value to an observer
        // once that observer becomes active, so a result set before this line still arrives. Bound
        // to viewLifecycleOwner, the observer stops when the view is destroyed.
        ordersRepository.orderList.observe(viewLifecycleOwner, UiUpdateObserver(this, 3))

    }

    override fun onOrderClick(order: Order) {
        // Uses the controller captured in onViewCreated and passes the tapped order into the
        // navigation action.
        navController.navigate(OpenOrderAction(order))
    }

}
