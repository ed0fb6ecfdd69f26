/*
 * Shows the driver assigned to an order. onCreateView bundles the layout's views into a
 * DetailCardBinding. onViewCreated reads the order from the navigation arguments and wires the two
 * buttons. onStart subscribes the realtime client to that order and also fetches the driver once
 * over Retrofit, observing both sources with DriverListener objects tied to the view lifecycle,
 * while onStop undoes the realtime subscription. showProgress, showContent and setDriver are the
 * public methods that update the card, and order must be set in onViewCreated before onStart runs
 * because onStart dereferences it.
 */
package com.misavik.massrofistoreowners.ui.fragments.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.data2.AppRepository
import app.data2.RepoCallback
import app.data2.RetrofitClient
import app.driver.DriverClickListener
import app.driver.DriverFragmentArgs
import app.driver.DriverListener
import app.driver.DriverPhoneClickListener
import app.driver.DriverViewModel
import app.layout.binding.DetailCardBinding
import app.orders.realtime.RealtimeClient
import com.google.android.material.button.MaterialButton
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.driver.Driver
import com.misavik.massrofistoreowners.models.driver.DriverReq
import com.misavik.massrofistoreowners.models.order.Order
import com.squareup.picasso.Picasso
import retrofit2.Callback

class DriverFragment : Fragment() {

    /**
     * Created in onViewCreated; its repository supplies the realtime client, API token and app
     * repository used in onStart and onStop.
     */
    lateinit var viewModel: DriverViewModel
    /**
     * Assigned in onCreateView, so every method that touches views relies on onCreateView having
     * run first.
     */
    lateinit var binding: DetailCardBinding
    /**
     * Looked up from the fragment's view in onViewCreated and null until then.
     */
    var navController: NavController? = null
    @JvmField var order: Order? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_driver, container, false)

        // Resolves a required child view or fails with the missing view's resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the resource name if the inflated layout lacks that view, so a
        // layout missing any of these fails here rather than later.
        val negativeButton = findRequiredView<MaterialButton>(2131296471)
        val positiveButton = findRequiredView<MaterialButton>(2131296472)
        val cardView = findRequiredView<CardView>(2131296473)
        val iconView = findRequiredView<ImageView>(2131296475)
        val contentLayout = findRequiredView<LinearLayout>(2131296476)
        val firstProgress = findRequiredView<ProgressBar>(2131296477)
        val secondProgress = findRequiredView<ProgressBar>(2131296478)
        val detailsLayout = findRequiredView<RelativeLayout>(2131296479)
        val titleText = findRequiredView<TextView>(2131296480)
        val subtitleText = findRequiredView<TextView>(2131296481)
        val captionText = findRequiredView<TextView>(2131296482)
        val footerText = findRequiredView<TextView>(2131296483)
        val statusText = findRequiredView<TextView>(2131296484)
        val actionText = findRequiredView<TextView>(2131296485)
        // The root is cast to RelativeLayout, so a layout with another root type throws
        // ClassCastException; arguments follow the binding constructor's order, which takes the
        // positive button before the negative one.
        binding = DetailCardBinding(
            view as RelativeLayout, positiveButton, negativeButton, cardView, iconView,
            contentLayout, firstProgress, secondProgress, detailsLayout, titleText, subtitleText,
            captionText, footerText, statusText, actionText
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same DriverViewModel instance is kept across
        // configuration changes.
        viewModel = ViewModelProvider(this)[DriverViewModel::class.java]
        navController = Navigation.findNavController(view)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        val args = DriverFragmentArgs.fromBundle(requireArguments())
        order = args.mealOrder

        // Both buttons delegate to DriverClickListener, differing only in the integer passed and
        // the button handed to onClick.
        binding.positiveButton.setOnClickListener { view1: View? -> onPositiveButtonClicked() }
        binding.negativeButton.setOnClickListener { view1: View? -> onNegativeButtonClicked() }
    }

    private fun onNegativeButtonClicked() {
        DriverClickListener(this, 1).onClick(binding.negativeButton)
    }

    private fun onPositiveButtonClicked() {
        DriverClickListener(this, 0).onClick(binding.positiveButton)
    }

    override fun onStart() {
        super.onStart()
        
        // Connect to Pusher for real-time updates
        android.util.Log.d("Driver", "onStart() called")
        android.util.Log.d("Driver", "Connecting to Pusher...")
        // The connection is made on every start and torn down in onStop, so the client is only
        // connected while the fragment is started.
        viewModel.repository.connectRealtime()
        
        // The order id must be on the client before subscribeOrder runs; order!! throws
        // NullPointerException if onViewCreated left order null.
        android.util.Log.d("Driver", "Subscribing to Pusher channel for mealOrder: $order")
        (viewModel.repository.realtimeClient as RealtimeClient).orderId = order!!.id
        // Subscribe to Pusher channel for real-time updates
        (viewModel.repository.realtimeClient as RealtimeClient).subscribeOrder()
        
        // Set up listener for Pusher updates
        android.util.Log.d("Driver", "Setting up listener for getDriver()")
        // Bound to viewLifecycleOwner, so delivery stops once the view is destroyed;
        // DriverListener gets 0 here and 1 for the fetched-driver observer below.
        viewModel.repository.realtimeClient.observeDriver().observe(viewLifecycleOwner, DriverListener(this, 0))
        
        // Fetch driver directly
        android.util.Log.d("Driver", "Fetching driver directly for mealOrder: $order")
        val currentOrder = order
        // Token and order are checked together below; if either is null the network call is
        // skipped.
        val apiToken = viewModel.repository.getApiToken()
        val driverRepository = viewModel.repository.appRepository as AppRepository
        // A fresh LiveData replaces any from an earlier start before the request is enqueued and
        // before the observer at the end of this method attaches, so that observer only sees this
        // start's results.
        driverRepository.driver = MutableLiveData<Driver?>()
        android.util.Log.d(
            "DriverRepo",
            "getDriver: Called with apiToken=" + (if (apiToken != null) "<hidden>" else "null") +
                ", orderId=" + (currentOrder?.id ?: "null")
        )
        if (apiToken != null && currentOrder != null) {
            android.util.Log.d("DriverRepo", "getDriver: Making network call...")
            // enqueue runs the request asynchronously; the response goes to RepoCallback, which
            // holds driverRepository and the code 4.
            RetrofitClient.getApiService().getDriver(apiToken, currentOrder.id, 1).enqueue(RepoCallback(driverRepository, 4) as Callback<DriverReq>)
        } else {
            android.util.Log.w("DriverRepo", "getDriver: Missing apiToken or productOrder, returning null.")
            // postValue sets the value later on the main thread; the observer attached below still
            // receives this null because LiveData delivers its latest value to an observer once it
            // is active.
            driverRepository.driver.postValue(null)
        }
        
        driverRepository.driver.observe(viewLifecycleOwner, DriverListener(this, 1))
    }

    override fun onStop() {
        super.onStop()
        
        // Disconnect from Pusher and unsubscribe
        try {
            // The cast is inside the try, so a client of another type is ignored like any other
            // failure; the three steps run in order and an exception in one skips the rest.
            val realtimeClient = viewModel.repository.realtimeClient as RealtimeClient
            realtimeClient.unsubscribeOrder()
            realtimeClient.unbindEvents()
            realtimeClient.disconnect()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Toggles the two views oppositely: true shows secondProgress and hides contentLayout, false
     * does the reverse; firstProgress is not touched here.
     */
    fun showProgress(loading: Boolean) {
        binding.secondProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Hides firstProgress, reveals the icon, then calls showProgress(false) to show the content
     * layout.
     */
    fun showContent() {
        binding.firstProgress.visibility = View.GONE
        binding.iconView.visibility = View.VISIBLE
        showProgress(false)
    }

    fun setDriver(driver: Driver) {
        // Picasso loads the image asynchronously and shows ic_default_profile until it arrives.
        Picasso.get()
            .load(driver.image)
            .placeholder(R.drawable.ic_default_profile)
            .into(binding.iconView)
        binding.titleText.text = driver.name
        binding.footerText.text = driver.surname
        binding.captionText.text = driver.phoneNumber
        // Tapping the phone number hands this fragment and driver to DriverPhoneClickListener.
        binding.captionText.setOnClickListener(DriverPhoneClickListener(this, driver))
        binding.statusText.text = driver.vehicleModel
        binding.actionText.text = driver.vehicleRegistrationNumber
    }

}
