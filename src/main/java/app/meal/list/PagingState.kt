package app.meal.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page of the meal list (kind 0) when the user scrolls near its end. loading stays
 * true from a request until the list has grown, so a page is asked for once; page 1 is loaded by
 * the fragment itself.
 */
class PagingState(val fragment: MealListFragment, val layoutManager: LinearLayoutManager, val kind: Int) :
    RecyclerView.OnScrollListener() {

    @JvmField var page = 2
    @JvmField var previousTotal = 0
    @JvmField var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (loading && total > previousTotal) {
            loading = false
            previousTotal = total
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + 4 >= total) {
            loading = true
            fragment.binding!!.secondProgress.visibility = View.VISIBLE
            fragment.viewModel.repository.load(page++, fragment.searchQuery, fragment.available)
                .observe(fragment.viewLifecycleOwner, PagingObserver(fragment, 1))
        }
    }
}
