package app.meal.list

import android.view.View
import androidx.lifecycle.Observer
import com.misavik.massrofistoreowners.models.meal.Meal

/**
 * Puts a loaded page of meals in the host's list: kind 0 the first page (it replaces the list, ends
 * the loading state and shows the empty text for an empty list), kind 1 a following page, added at
 * the end. Null (a failed load) adds nothing.
 */
class PagingObserver(val fragment: MealListFragment, val kind: Int) : Observer<List<Meal>?> {

    override fun onChanged(value: List<Meal>?) {
        val meals = fragment.host!!.meals
        if (kind == 0) {
            meals.clear()
            if (value != null) meals.addAll(value)
            fragment.adapter!!.refresh()
            fragment.showProgress(false)
            fragment.binding!!.emptyText.visibility = if (meals.isEmpty()) View.VISIBLE else View.GONE
        } else {
            if (value != null && value.isNotEmpty()) {
                meals.addAll(value)
                fragment.adapter!!.notifyItemRangeInserted(meals.size - value.size, value.size)
            }
            fragment.binding!!.secondProgress.visibility = View.GONE
        }
    }
}
