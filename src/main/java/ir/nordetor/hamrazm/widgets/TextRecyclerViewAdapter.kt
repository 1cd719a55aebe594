/*
 * Builds each row in code as a RadioButton and checks only the row at lastCheckedPosition. Clicks
 * go to ViewHolderClickListener, which is given the adapter, the holder and the item.
 */
package ir.nordetor.hamrazm.widgets

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView

/** A single-choice list of texts; listener hears the row picked. */
class TextRecyclerViewAdapter(private val items: List<TextItem>, val listener: OnItemSelectedListener?) :
    RecyclerView.Adapter<TextRecyclerViewAdapter.ViewHolder>() {
    /** The checked row, -1 for none. */
    var lastCheckedPosition = -1

    /**
     * A fun interface, so a lambda can be passed as the listener.
     */
    fun interface OnItemSelectedListener {
        fun onItemSelected(item: TextItem, position: Int)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(RadioButton(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // This padding is in raw pixels.
        setPadding(32, 24, 32, 24)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.radio.text = items[position].text
        // The checked state is set from lastCheckedPosition on every bind, so a recycled row never
        // keeps a stale check.
        holder.radio.isChecked = position == lastCheckedPosition
        holder.radio.setOnClickListener(ViewHolderClickListener(this, holder, items[position]))
    }

    class ViewHolder(val radio: RadioButton) : RecyclerView.ViewHolder(radio)
}
