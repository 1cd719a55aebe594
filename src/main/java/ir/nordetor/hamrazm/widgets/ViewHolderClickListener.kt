/*
 * Makes the tapped row the adapter's single checked row and reports the item and its position to
 * the adapter's listener.
 */
package ir.nordetor.hamrazm.widgets

import android.view.View

class ViewHolderClickListener(private val adapter: TextRecyclerViewAdapter, private val holder: TextRecyclerViewAdapter.ViewHolder, private val item: TextItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Updating old as well as new positions
        val lastChecked = adapter.lastCheckedPosition
        adapter.lastCheckedPosition = holder.position
        // Both the previous and the new row are refreshed so each rebinds against the new checked
        // position; moving from 2 to 5 rebinds rows 2 and 5.
        adapter.notifyItemRangeChanged(lastChecked, 1, null)
        adapter.notifyItemRangeChanged(adapter.lastCheckedPosition, 1, null)

        adapter.listener?.onItemSelected(item, holder.position)
    }
}
