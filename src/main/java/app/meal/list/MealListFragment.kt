/*
 * A fragment that builds its view binding by hand, checking each required child and naming the
 * first missing one in the error. onViewCreated then wires the view model, the adapter fed with
 * the host's meals, a two-column layout manager, the page-one load observer, the scroll pager and
 * the search watcher. A tap asks the repository to switch the meal to the other status and passes
 * the result to MealObserver. Calls must run in lifecycle order: onCreate sets host, onCreateView
 * sets binding, and onViewCreated sets adapter and layoutManager. Every later !! depends on that
 * order.
 */
package app.meal.list

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.FragmentHost
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.misavik.massrofistoreowners.models.meal.Meal
import app.layout.binding.SearchResultsBinding
import app.layout.ColumnLayoutManager
import app.meal.MealListHost
import app.meal.adapter.MealAdapter
import app.meal.adapter.MealItemListener

/**
 * Shows the host's meals of one status in a grid, with paging on scroll and a search box. The host
 * is a MealListHost parent, or is set by whoever creates the page; host is dereferenced with !! below.
 */
class MealListFragment : Fragment(), MealItemListener {

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    val handler = Handler()
    val searchRunnable = FragmentHost(this, 2)

    /**
     * This stays null until onCreateView finds every child view, and every later binding!! relies
     * on that.
     */
    var binding: SearchResultsBinding? = null

    @JvmField var adapter: MealAdapter? = null
    var layoutManager: ColumnLayoutManager? = null
    /**
     * If no MealListHost parent and no creator sets this before onViewCreated, host!! there throws
     * a NullPointerException.
     */
    @JvmField var host: MealListHost? = null

    /** The status of the meals this page lists (true: available, status 1); a tap switches it. */
    var available = true

    /**
     * Reading either lateinit property before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MealListViewModel
    lateinit var scrollListener: PagingState

    var searchQuery: String? = null
    var pendingSearchTime: Long = 0L
    /**
     * The debounce delay is one second, expressed in milliseconds.
     */
    val debounceDelayMs = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // parentFragment is null when the fragment sits directly in an activity, so the check
        // below fails and host is not set here.
        val parentFragment = parentFragment
        // Any other parent leaves host as its creator set it.
        if (parentFragment is MealListHost) {
            host = parentFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and its container attaches
        // it.
        val view = inflater.inflate(2131492915, container, false)
        // id always holds the child being looked up. If both progress bars exist but the list is
        // missing, the exception names the list's ID.
        var id = 2131296366
        val firstProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131296366)
        if (firstProgress != null) {
            id = 2131296367
            val secondProgress = ViewBindings.findChildViewById<ProgressBar>(view, 2131296367)
            if (secondProgress != null) {
                id = 2131296368
                val resultList = ViewBindings.findChildViewById<RecyclerView>(view, 2131296368)
                if (resultList != null) {
                    id = 2131296369
                    val searchInput = ViewBindings.findChildViewById<TextInputEditText>(view, 2131296369)
                    if (searchInput != null) {
                        id = 2131296370
                        val searchLayout = ViewBindings.findChildViewById<TextInputLayout>(view, 2131296370)
                        if (searchLayout != null) {
                            id = 2131296371
                            val emptyTxt = ViewBindings.findChildViewById<TextView>(view, 2131296371)
                            if (emptyTxt != null) {
                                // A root of any other type fails this cast with
                                // ClassCastException.
                                val root = view as RelativeLayout
                                binding = SearchResultsBinding(
                                    root, firstProgress, secondProgress, resultList,
                                    searchInput, searchLayout, emptyTxt, 0
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // The adapter refreshes on every resume, before the empty check.
        adapter!!.refresh()
        // While the first progress bar is visible, the empty text keeps its current visibility.
        if (binding!!.firstProgress.getVisibility() != View.VISIBLE) {
            val isEmpty = host!!.meals.isEmpty()
            // The empty text appears only when the host has no meals.
            binding!!.emptyText.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the fragment's own viewModelStore scopes the view model to this fragment.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[MealListViewModel::class.java]
        // The adapter receives the value of available at creation time.
        adapter = MealAdapter(this, available)
        binding!!.resultList.setAdapter(adapter)
        binding!!.resultList.setHasFixedSize(true)
        adapter!!.items = host!!.meals
        // The second argument sets the two columns of the grid.
        layoutManager = ColumnLayoutManager(requireContext(), 2)
        binding!!.resultList.setLayoutManager(layoutManager)
        binding!!.resultList.setNestedScrollingEnabled(false)

        /** Premier chargement — page 1. */
        viewModel.repository.load(1, null, available).observe(getViewLifecycleOwner(), PagingObserver(this, 0))

        /** Pagination au défilement. */
        scrollListener = PagingState(this, layoutManager!!, 0)
        // The listener is stored in a field before registration, so the same instance is the one
        // attached to the list.
        binding!!.resultList.addOnScrollListener(scrollListener)

        /* Recherche à la saisie */
        binding!!.searchInput.addTextChangedListener(SearchTextWatcher(this, 0))
    }

    /**
     * The progress bar and the list always take opposite visibilities.
     */
    fun showProgress(visible: Boolean) {
        binding!!.firstProgress.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding!!.resultList.setVisibility(if (visible) View.GONE else View.VISIBLE)
    }

    override fun onItemClick(meal: Meal, position: Int) {
        // findViewByPosition returns null when that position has no laid-out view, and that null
        // is passed on to setHighlighted and MealObserver.
        val view = layoutManager!!.findViewByPosition(position)
        adapter!!.setHighlighted(view, true)
        // The requested status is the opposite of this page's status, so on an available page
        // (true) the request is false.
        viewModel.repository.changeMealStatus(meal, !available)
            .observe(getViewLifecycleOwner(), MealObserver(this, view, meal, position, 0))
    }
}
