/*
 * Shows one order's meals with a count and a price total, and lets the owner mark a meal as
 * unavailable. onCreateView builds a ProgressListBinding after checking every required child.
 * onViewCreated reads the order from the fragment arguments, puts an empty meal list on an
 * ItemAdapter and observes the repository's meals LiveData through OrderObserver. Removing a meal
 * goes through a confirmation dialog whose positive listener receives the meal and its index.
 * setLoading and updateTotal only touch views and read the meals list, so their callers decide
 * when they run.
 */
package com.misavik.massrofistoreowners.ui.fragments.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import adapters.ItemAdapter
import app.layout.binding.ProgressListBinding
import androidx.navigation.Navigation
import app.layout.ColumnLayoutManager
import listeners.MealRemoveListener
import androidx.navigation.NavController
import app.orders.ClickHandler
import app.orders.DialogCancelListener
import app.orders.OrderDialogConfirmListener
import app.orders.OrderFragmentArgs
import app.orders.OrderObserver
import app.orders.OrderViewModel
import androidx.viewbinding.ViewBindings
import com.misavik.massrofistoreowners.models.meal.Meal
import com.misavik.massrofistoreowners.models.order.Order

/**
 * Passed to the adapter as this in onViewCreated, so meal-removal taps from list rows come back to
 * onMealRemoveClick.
 */
class OrderFragment : Fragment(), MealRemoveListener {
    lateinit var binding: ProgressListBinding
    lateinit var viewModel: OrderViewModel

    lateinit var navController: NavController
    /**
     * Read from the arguments in onViewCreated and used for the subtitle and the meals request.
     */
    lateinit var order: Order
    @JvmField var adapter            : ItemAdapter? = null
    /**
     * The list that updateTotal counts and sums; it starts empty each time the view is created.
     */
    lateinit var meals: ArrayList<Meal>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        val view = inflater.inflate(2131492924, container, false)
        // The id of the child view being looked up, reported if it is missing
        var id = 2131296718
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131296718) as MaterialButton?
        if (actionButton != null) {
            id = 2131296723
            // The two LinearLayout lookups only confirm the views exist; neither is passed into
            // the binding.
            if ((ViewBindings.findChildViewById<View>(view, 2131296723) as LinearLayout?) != null) {
                id = 2131296724
                if ((ViewBindings.findChildViewById<View>(view, 2131296724) as LinearLayout?) != null) {
                    id = 2131296725
                    val firstProgress = ViewBindings.findChildViewById<View>(view, 2131296725) as ProgressBar?
                    if (firstProgress != null) {
                        id = 2131296726
                        val secondProgress = ViewBindings.findChildViewById<View>(view, 2131296726) as ProgressBar?
                        if (secondProgress != null) {
                            id = 2131296727
                            val thirdProgress = ViewBindings.findChildViewById<View>(view, 2131296727) as ProgressBar?
                            if (thirdProgress != null) {
                                id = 2131296728
                                val firstText = ViewBindings.findChildViewById<View>(view, 2131296728) as TextView?
                                if (firstText != null) {
                                    id = 2131296729
                                    val secondText = ViewBindings.findChildViewById<View>(view, 2131296729) as TextView?
                                    if (secondText != null) {
                                        id = 2131296730
                                        val thirdText = ViewBindings.findChildViewById<View>(view, 2131296730) as TextView?
                                        if (thirdText != null) {
                                            id = 2131296760
                                            val itemList = ViewBindings.findChildViewById<View>(view, 2131296760) as RecyclerView?
                                            if (itemList != null) {
                                                // The cast fails with ClassCastException if the
                                                // inflated root is not a RelativeLayout.
                                                val root = view as RelativeLayout
                                                binding = ProgressListBinding(root, actionButton, firstProgress, secondProgress, thirdProgress, firstText, secondText, thirdText, itemList)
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
        }
        // Names the first required view whose lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(OrderViewModel::class)
        navController = Navigation.findNavController(view)

        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        order = OrderFragmentArgs.fromBundle(requireArguments()).order

        // The numeric id is turned into a string because text takes a CharSequence.
        binding.subtitleText.text = order.id.toString()

        adapter = ItemAdapter(this, 1)

        binding.itemList.adapter = adapter
        binding.itemList.setHasFixedSize(true)
        binding.itemList.layoutManager = ColumnLayoutManager(requireContext(), 1)

        meals = ArrayList()
        adapter?.items = meals
        // Tells the adapter its items were replaced, so it redraws from the empty list.
        adapter?.notifyDataSetChanged()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.repository.getMeals(order).observe(viewLifecycleOwner,  OrderObserver(this, 0))

        binding.actionButton.setOnClickListener(ClickHandler(this, 0))
    }

    override fun onMealRemoveClick(meal: Meal, index: Int) {
        // Builds a yes/no dialog asking whether the meal is really unavailable; nothing changes
        // unless the positive button is pressed.
        val alertBuilder = AlertDialog.Builder(requireContext())
        alertBuilder.let { builder ->
            builder.setMessage("هل أنت متأكد من عدم وجود الوجبة ؟")
            // Carries both the meal and its list index so the confirm handler can act on that
            // exact row.
            val confirmListener = OrderDialogConfirmListener(this, meal, index)
            builder.setPositiveButton("نعم", confirmListener)
            val cancelListener = DialogCancelListener()
            builder.setNegativeButton("لا", cancelListener)

            builder.create().show()
        }
    }

    /**
     * While loading, all three progress bars are shown and both texts are hidden; with false it is
     * the reverse, so bars and texts never show together.
     */
    fun setLoading(loading: Boolean) {
        binding.firstProgress.visibility  = if (loading) View.VISIBLE else View.GONE
        binding.secondProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.titleText.visibility      = if (loading) View.GONE else View.VISIBLE
        binding.thirdProgress.visibility  = if (loading) View.VISIBLE else View.GONE
        binding.footerText.visibility      = if (loading) View.GONE else View.VISIBLE
    }

    /**
     * Reads meals as it stands, so it must run after that list changes. The title shows how many
     * meal entries there are, not the sum of their quantities.
     */
    fun updateTotal() {
        binding.titleText.text = meals.size.toString()
        var total = 0.0
        for(meal in meals) {
            // Example: a meal at 150.0 with quantity 2 and one at 75.5 with quantity 1 give 300.0
            // + 75.5 = 375.5.
            total += meal.price * meal.quantity
        }
        // Formatted to two decimals in the default locale, so 375.5 becomes "375.50" followed by
        // the currency suffix; some locales use a comma as the decimal separator.
        binding.footerText.text = "${"%.2f".format(total)} د.ج"
    }
}
