package ir.nordetor.calendar.ui.overview

import android.view.View
import ir.nordetor.calendar.model.CalendarItem

/** Closes the day's sheet and asks the host for the time-correction form of that day. */
class TimeCorrectionClickListener(
    private val item: CalendarItem,
    private val holder: EndlessAdapter.EndlessViewHolder,
    private val adapter: EndlessAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.hideBottomSheet()
        adapter.eventCallback?.openTimeCorrection(item)
    }
}
