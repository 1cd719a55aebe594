/*
 * Hides the bottom sheet of the holder given at construction, whatever view was clicked.
 */
package ir.nordetor.calendar.ui.overview

import android.view.View

/** Hides the holder's bottom sheet. */
class CloseClickListener(private val holder: EndlessAdapter.EndlessViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.hideBottomSheet()
    }
}
