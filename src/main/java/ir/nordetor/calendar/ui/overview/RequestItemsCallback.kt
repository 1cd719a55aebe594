package ir.nordetor.calendar.ui.overview

import android.view.View
import android.widget.TextView
import ir.nordetor.calendar.model.DayRequest

/** Lists a day's requests in the holder's bottom sheet; the requests block shows only when there are some. */
class RequestItemsCallback(private val holder: EndlessAdapter.EndlessViewHolder) {
    fun onRequestItemsReceived(items: List<DayRequest>) {
        val details = holder.binding.bs.llRequestDetails
        details.removeAllViews()
        items.forEach { details.addView(TextView(details.context).apply { text = "${it.title}: ${it.state}" }) }
        holder.binding.bs.clDetails2.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}
