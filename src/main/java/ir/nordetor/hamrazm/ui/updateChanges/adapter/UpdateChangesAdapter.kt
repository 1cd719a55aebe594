/*
 * Shows update changes as platform single-line list rows, each text prefixed with a bullet.
 */
package ir.nordetor.hamrazm.ui.updateChanges.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.data.model.UpdateChangesModel

/** One row per change, as a bullet line. */
class UpdateChangesAdapter(private val data: List<UpdateChangesModel>) : RecyclerView.Adapter<UpdateChangesAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = data.size

    /**
     * The root of the inflated layout must be a TextView for this cast to hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null description still gives a row holding just the bullet, so the row count matches
        // data.size.
        holder.text.text = "• ${data[position].description.orEmpty()}"
    }
}
