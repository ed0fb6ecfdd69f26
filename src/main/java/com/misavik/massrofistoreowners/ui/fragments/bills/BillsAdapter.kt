/*
 * RecyclerView adapter that binds each Bill into the item_order row layout: the formatted amount
 * goes on the title line and the date-time on the detail line.
 */
package com.misavik.massrofistoreowners.ui.fragments.bills

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.bill.Bill
import java.util.Locale

/** Each bill: its amount, then its date. */
class BillsAdapter(var items: List<Bill>) : RecyclerView.Adapter<BillsAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated row lacks this id, rather than leaving the field
         * null.
         */
        val title: TextView = view.requireViewById(R.id.item_title)
        val detail: TextView = view.requireViewById(R.id.item_detail)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bill = items[position]
        // Locale.US keeps a dot as the decimal separator on any device. For example, 1234.5 shows
        // as "1234.50" followed by a fixed suffix.
        holder.title.text = String.format(Locale.US, "%.2f", bill.amount) + " د.ج"
        // A null dateTime shows as an empty line rather than the text "null".
        holder.detail.text = bill.dateTime ?: ""
    }
}
