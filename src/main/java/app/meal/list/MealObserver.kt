package app.meal.list

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.misavik.massrofistoreowners.models.meal.Meal

/**
 * The result of changing a tapped meal's status: true takes the meal out of this page's list,
 * false keeps it and says so.
 */
class MealObserver(
    val fragment: MealListFragment, val view: View?, val meal: Meal, val position: Int, val kind: Int
) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        fragment.adapter!!.setHighlighted(view, false)
        if (value == true) {
            val meals = fragment.host!!.meals
            val index = meals.indexOf(meal)
            if (index >= 0) {
                meals.removeAt(index)
                fragment.adapter!!.notifyItemRemoved(index)
            }
            fragment.binding!!.emptyText.visibility = if (meals.isEmpty()) View.VISIBLE else View.GONE
        } else {
            Toast.makeText(fragment.context, "حدث خطأ ما ...", Toast.LENGTH_SHORT).show()
        }
    }
}
