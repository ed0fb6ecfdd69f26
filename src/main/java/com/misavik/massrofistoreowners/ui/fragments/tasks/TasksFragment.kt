/*
 * Binds its views by hand, asks for the notification permission on Android 13 and newer, and fills
 * a two-column RecyclerView from an orders view model while also observing a store profile and a
 * realtime feed of new orders. onCreate prepares the activity-scoped store view model and the
 * permission launcher, onCreateView builds the binding, and onViewCreated creates the
 * fragment-scoped view models, wires the list and registers the observers. onStart depends on
 * ordersViewModel from onViewCreated; it reports false to the host activity and starts the
 * realtime feed, and onStop shuts that feed down and logs any failure.
 */
package com.misavik.massrofistoreowners.ui.fragments.tasks

import adapters.ItemAdapter

import app.layout.ColumnLayoutManager

import tasks.ui.TasksCallbacks
import tasks.ui.TasksObserver
import tasks.ui.TasksViewModel

import orders.OrdersViewModel

import storeowner.main.BooleanCallback
import storeowner.main.StoreViewModel

import app.orders.realtime.RealtimeClient

import app.orders.ClickHandler

import androidx.viewbinding.ViewBindings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import app.layout.binding.ScreenBinding
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import dagger.hilt.android.AndroidEntryPoint

import androidx.navigation.Navigation

import androidx.navigation.NavController

@AndroidEntryPoint
class TasksFragment : Fragment() {
    /**
     * Each of these is set in onCreate, onCreateView or onViewCreated; reading one before its
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    lateinit var tasksViewModel: TasksViewModel
    lateinit var storeViewModel: StoreViewModel
    lateinit var ordersViewModel: OrdersViewModel
    lateinit var navController: NavController
    lateinit var itemAdapter: ItemAdapter
    lateinit var columnLayoutManager: ColumnLayoutManager

    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this fragment shares the same StoreViewModel instance with
        // anything else that asks the same activity for it, unlike the two view models created per
        // fragment in onViewCreated.
        storeViewModel = ViewModelProvider(requireActivity())[StoreViewModel::class.java]

        // Activity result launchers have to be registered before the fragment is created, which is
        // why this happens in onCreate and not next to the launch call in onViewCreated; the
        // permission result goes to TasksCallbacks.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), TasksCallbacks(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492926, container, false)
        // The first five checks set missingId before each lookup, while the later checks set it
        // only in their else branches after a lookup fails; both ways, the exception at the end
        // names the first missing view.
        var missingId = 2131296858
        // This view and the second progress bar are only checked for presence and are not passed
        // to ScreenBinding.
        if ((ViewBindings.findChildViewById<View>(view, 2131296858) as LinearLayout?) != null) {
            missingId = 2131296859
            val switchCompat = ViewBindings.findChildViewById<View>(view, 2131296859) as SwitchCompat?
            if (switchCompat != null) {
                missingId = 2131296874
                val button = ViewBindings.findChildViewById<View>(view, 2131296874) as MaterialButton?
                if (button != null) {
                    missingId = 2131296878
                    val progressBar = ViewBindings.findChildViewById<View>(view, 2131296878) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131296879
                        if ((ViewBindings.findChildViewById<View>(view, 2131296879) as ProgressBar?) != null) {
                            // The root is cast here, before the remaining lookups, so a root that
                            // is not a RelativeLayout throws ClassCastException even when every
                            // child exists.
                            val layout = view as RelativeLayout
                            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131296881) as RecyclerView?
                            if (recyclerView != null) {
                                val textView = ViewBindings.findChildViewById<View>(view, 2131296882) as TextView?
                                if (textView != null) {
                                    // These three text views must exist, but only the first text
                                    // view found above is kept in the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, 2131296883) as TextView?) != null) {
                                        if ((ViewBindings.findChildViewById<View>(view, 2131296884) as TextView?) != null) {
                                            if ((ViewBindings.findChildViewById<View>(view, 2131296885) as TextView?) != null) {
                                                binding = ScreenBinding(layout, switchCompat, button, progressBar, recyclerView, textView, 4)
                                                return layout
                                            }
                                            missingId = 2131296885
                                        } else {
                                            missingId = 2131296884
                                        }
                                    } else {
                                        missingId = 2131296883
                                    }
                                } else {
                                    missingId = 2131296882
                                }
                            } else {
                                missingId = 2131296881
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
        (activity as BooleanCallback).onResult(false)

        // Uses ordersViewModel, which onViewCreated has already set because it runs before
        // onStart.
        ordersViewModel.repository.initialize()
        ordersViewModel.initialize()
        ((ordersViewModel.repository.realtimeClient as RealtimeClient).observeNewOrders() as LiveData<*>).observe(viewLifecycleOwner, TasksObserver(this, 0))
    }

    override fun onStop() {
        super.onStop()
        try {
            (ordersViewModel.repository.realtimeClient as RealtimeClient).unbindEvents()
            (ordersViewModel.repository.realtimeClient as RealtimeClient).unsubscribeStore()
            (ordersViewModel.repository.realtimeClient as RealtimeClient).disconnect()
        } catch (e: Exception) {
            // All three teardown calls share one try, so an exception from one skips the calls
            // after it and is only logged.
            Log.e("TasksFragment", "Error during Pusher cleanup", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tasksViewModel = ViewModelProvider(this)[TasksViewModel::class.java]
        ordersViewModel = ViewModelProvider(this)[OrdersViewModel::class.java]
        navController = Navigation.findNavController(view)

        // RecyclerView.
        itemAdapter = ItemAdapter(TasksCallbacks(this), 2)
        (binding.recyclerView as RecyclerView).adapter = itemAdapter
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        // Two-column layout, matching the orders screen.
        columnLayoutManager = ColumnLayoutManager(requireContext(), 2)
        (binding.recyclerView as RecyclerView).layoutManager = columnLayoutManager

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request, and a grant already held is not asked for again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // The second argument tells the observers apart: 0 for the realtime feed in onStart, 1 for
        // the profile, 3 for orders and 2 for errors.
        storeViewModel.fetchProfile().observe(viewLifecycleOwner, TasksObserver(this, 1))
        // Like the other observers, these are tied to viewLifecycleOwner and stop receiving
        // updates when the view is destroyed.
        ordersViewModel.orders.observe(viewLifecycleOwner, TasksObserver(this, 3))
        ordersViewModel.errors.observe(viewLifecycleOwner, TasksObserver(this, 2))
        (binding.actionButton as MaterialButton).setOnClickListener(ClickHandler(this, 1))
    }
}
