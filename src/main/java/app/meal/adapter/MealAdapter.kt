package app.meal.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misavik.massrofistoreowners.R
import com.misavik.massrofistoreowners.models.meal.Meal
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * The store's meals of one status (available true, unavailable false, shown dimmed); a tap goes
 * to the listener with the meal and its position.
 */
class MealAdapter(val listener: MealItemListener, val available: Boolean) : RecyclerView.Adapter<MealAdapter.Holder>() {

    var items: MutableList<Meal> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.item_title)!!
        val price: TextView = view.findViewById<TextView>(R.id.item_detail)!!
        val image: ImageView = view.findViewById<ImageView>(R.id.item_image)!!
    }

    fun refresh() = notifyDataSetChanged()

    /** Marks the tapped meal's view while its status changes; null when the item is off screen. */
    fun setHighlighted(view: View?, highlighted: Boolean) {
        view?.setBackgroundColor(if (highlighted) Color.LTGRAY else Color.TRANSPARENT)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_meal_card, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val meal = items[position]
        holder.name.text = meal.name
        holder.price.text = String.format(Locale.US, "%.2f د.ج", meal.price)
        Picasso.get().load(meal.image).placeholder(R.drawable.default_store_image).into(holder.image)
        holder.itemView.alpha = if (available) 1f else 0.5f
        holder.itemView.setOnClickListener { listener.onItemClick(meal, holder.bindingAdapterPosition) }
    }
}
