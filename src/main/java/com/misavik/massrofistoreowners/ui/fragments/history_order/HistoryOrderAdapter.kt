/*
 * RecyclerView adapter over a nullable list of meals, using the item_order row. The title shows
 * the meal name, and the detail line shows the quantity and the unit price.
 */
package com.misavik.massrofistoreowners.ui.fragments.history_order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.meal.Meal
import java.util.Locale

/** The meals of a past order: name, then quantity × price. */
class HistoryOrderAdapter(var items: List<Meal>?) : RecyclerView.Adapter<HistoryOrderAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.item_title)
        val detail: TextView = view.requireViewById(R.id.item_detail)
    }

    /**
     * A null list counts as empty, so onBindViewHolder, which asserts the list is non-null, is
     * never called for it.
     */
    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val meal = items!![position]
        holder.title.text = meal.name
        // For example, quantity 3 and price 2.5 give "3 × 2.50"; Locale.US fixes the decimal
        // point.
        holder.detail.text = meal.quantity.toString() + " × " + String.format(Locale.US, "%.2f", meal.price)
    }
}
