/*
 * Navigation arguments for a past order, read back from the Bundle that OpenOrderAction fills
 * under the same key.
 */
package com.misavik.massrofistoreowners.ui.fragments.history_order

import android.os.Bundle
import androidx.navigation.NavArgs
import com.misavik.massrofistoreowners.models.order.Order

/** The past order to show, required under "mealOrder". */
data class HistoryOrderFragmentArgs(val mealOrder: Order) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryOrderFragmentArgs {
            // The bundle's class loader is set to this class's loader so that the serialized Order
            // can be restored.
            bundle.classLoader = HistoryOrderFragmentArgs::class.java.classLoader
            // A missing key or a null value throws IllegalArgumentException; a value of another
            // type throws ClassCastException.
            val mealOrder = bundle.getSerializable("mealOrder") as Order?
                ?: throw IllegalArgumentException("Required argument \"mealOrder\" is missing")
            return HistoryOrderFragmentArgs(mealOrder)
        }
    }
}
