/*
 * Binds a day's enter and exit times into rows of two text views, then appends one extra row that
 * holds the total. A position past the items list falls through getOrNull to the total branch.
 * Every text goes through show, which switches to the empty colour when a time is missing or zero.
 */
package ir.nordetor.hamrazm.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.databinding.ItemEnteringBinding

/** Today's enter/exit pairs, a time not yet recorded in grey, then a last row with the total. */
class EnteringAdapter(private val activity: MainActivity, private val items: List<StdEntering>, private val total: String) :
    RecyclerView.Adapter<EnteringAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemEnteringBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The extra row is the total row, so an empty list still shows that one row.
     */
    override fun getItemCount() = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemEnteringBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is null only at position items.size, the last row. For example, three pairs give
        // rows 0 to 2 as pairs and row 3 as the total.
        val item = items.getOrNull(position)
        if (item == null) {
            show(holder.binding.tvEnter, activity.getString(R.string.entering_total), R.color.entering_total)
            show(holder.binding.tvExit, total, R.color.entering_total)
        } else {
            show(holder.binding.tvEnter, item.enter, R.color.entering_enter)
            show(holder.binding.tvExit, item.exit, R.color.entering_exit)
        }
    }

    private fun show(view: TextView, time: String?, color: Int) {
        view.text = time
        // The colour arrives as a resource id. "00:00" counts as not recorded, so a total of
        // "00:00" is also drawn in the empty colour instead of the total colour.
        view.setTextColor(ContextCompat.getColor(activity, if (time.isNullOrEmpty() || time == "00:00") R.color.entering_empty else color))
    }
}
