/*
 * Shows a list of summary items, one title and one value per row. The list is held as given and is
 * never changed here, so new data needs a new adapter.
 */
package ir.nordetor.hamrazm.ui.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.data.model.KarnamehItem
import ir.nordetor.hamrazm.databinding.ItemKarnamehBinding

/** The month's summary figures on the dashboard's karnameh strip. */
class KarnamehAdapter(private val items: List<KarnamehItem>) : RecyclerView.Adapter<KarnamehAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemKarnamehBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemKarnamehBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount equals items.size, so the index is always in range.
        holder.binding.tvTitle.text = items[position].title
        holder.binding.tvValue.text = items[position].value
    }
}
