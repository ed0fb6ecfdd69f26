package app.meal;

import com.misavik.massrofistoreowners.models.meal.Meal;

import java.util.List;

/** Holds the meals a MealListFragment page shows; the page's list adapter reads the same list. */
public interface MealListHost {
    List<Meal> getMeals();
}
