/*
 * Gives each view model its own StoreRepository, built from the application.
 */
package app.meal.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data2.StoreRepository

class MealListViewModel(application: Application) : AndroidViewModel(application) {
    val repository = StoreRepository(application)
}
