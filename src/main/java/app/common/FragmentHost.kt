package app.common

import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.meal.list.MealListFragment
import app.ui.observers.UiUpdateObserver

/**
 * Kind 2: the meal list's search, posted by SearchTextWatcher after each edit. Only the post made
 * for the last edit searches, while the list is on screen: page 1 for the query, which
 * UiUpdateObserver 5 puts in the list.
 */
class FragmentHost(@JvmField val fragment: Fragment, val kind: Int) : Runnable {

    override fun run() {
        val mealList = fragment as MealListFragment
        if (mealList.view == null || SystemClock.uptimeMillis() - mealList.pendingSearchTime < mealList.debounceDelayMs) return
        mealList.showProgress(true)
        mealList.viewModel.repository.load(1, mealList.searchQuery, mealList.available)
            .observe(mealList.viewLifecycleOwner, UiUpdateObserver(this, 5))
    }
}
