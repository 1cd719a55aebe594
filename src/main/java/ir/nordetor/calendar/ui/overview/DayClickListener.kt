package ir.nordetor.calendar.ui.overview

import android.view.View
import androidx.core.content.ContextCompat
import ir.nordetor.calendar.R
import ir.nordetor.calendar.model.CalendarItem

/** A tapped day: ringed (instead of the day tapped before) and its details shown in the bottom sheet. */
class DayClickListener(
    private val holder: EndlessAdapter.EndlessViewHolder,
    private val item: CalendarItem,
    private val darkMode: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.oldClickedView?.foreground = null
        view.foreground = ContextCompat.getDrawable(view.context, if (darkMode) R.drawable.bg_selected_dark else R.drawable.bg_selected)
        holder.oldClickedView = view
        holder.binding.bs.root.visibility = View.VISIBLE
        holder.showDayDetail(item)
    }
}
