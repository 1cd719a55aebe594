/*
 * Hooks the dashboard into the activity's action bar. Each time the fragment resumes, it posts an
 * event carrying a lambda, and when whoever handles that event runs it, the timeline legend dialog
 * opens. The dialog binds a fixed list of string and colour pairs to a plain RecyclerView, with
 * each row a single TextView drawn in its own colour.
 */
package ir.nordetor.hamrazm.ui.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.databinding.HintTimelineDialogBinding
import ir.nordetor.hamrazm.widgets.HintDialog
import org.greenrobot.eventbus.EventBus

/**
 * The start screen. Its content, today's enterings and the swipe, lies in MainActivity's map
 * container, which shows while this is the destination; here only the hint button is set.
 */
class DashboardFragment : Fragment() {
    /**
     * The event is posted on every resume, not once at creation, so the hint action is set again
     * whenever this screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(Events.ShowHintActionBarEvent {
            TimelineHintDialog().show(parentFragmentManager, "hint")
        })
    }

    /** The colour legend of the entering times. */
    class TimelineHintDialog : HintDialog(R.layout.hint_timeline_dialog) {
        /**
         * The list order is the row order: entering, exit, empty, then total. Each pair is a
         * string resource and the colour resource that row's text gets.
         */
        private val legend = listOf(
            R.string.entering_enter to R.color.entering_enter,
            R.string.entering_exit to R.color.entering_exit,
            R.string.entering_empty to R.color.entering_empty,
            R.string.entering_total to R.color.entering_total,
        )

        override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            HintTimelineDialogBinding.bind(view).rvColors.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = legend.size
                // simple_list_item_1 is a single TextView, and the cast in onBindViewHolder
                // depends on that.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).apply {
                        setText(legend[position].first)
                        // The colour resource id is resolved to a colour int against the row's
                        // context.
                        setTextColor(ContextCompat.getColor(context, legend[position].second))
                    }
                }
            }
        }
    }
}
