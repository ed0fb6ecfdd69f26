/*
 * Callback for a meal's remove action, given the meal and its index.
 */
package listeners;

import com.misavik.massrofistoreowners.models.meal.Meal;

public interface MealRemoveListener {
    void onMealRemoveClick(Meal meal, int index);
}
