/*
 * Receives a tapped meal and its adapter position from MealAdapter.
 */
package app.meal.adapter

import com.misavik.massrofistoreowners.models.meal.Meal

interface MealItemListener {
    fun onItemClick(meal: Meal, position: Int)
}
