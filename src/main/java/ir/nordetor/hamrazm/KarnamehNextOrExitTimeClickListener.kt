/*
 * One click listener serving two jobs chosen by id: id 0 scrolls the karnameh list forward by one
 * item, and any other id opens a time picker seeded with the current exit time text.
 */
package ir.nordetor.hamrazm

import android.content.Context
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import ir.nordetor.hamrazm.ui.requests.forms.widgets.EnterExitTime
import ir.nordetor.hamrazm.ui.requests.forms.widgets.ExitTimeSetListener

class KarnamehNextOrExitTimeClickListener(
    private val source: KeyEvent.Callback,
    private val argument: Any?,
    private val id: Int
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        // The id fixes the expected types: for 0, source must be a MainActivity and argument a
        // LinearLayoutManager; otherwise source must be an EnterExitTime and argument a Context,
        // or the casts throw.
        when (id) {
            0 -> {
                val activity = source as MainActivity
                val layoutManager = argument as LinearLayoutManager
                // Any failure of the scroll is swallowed, so a click past the end does nothing.
                try {
                    activity.binding?.mapContainer?.rvKarnameh?.smoothScrollToPosition(
                        layoutManager.findLastVisibleItemPosition() + 1
                    )
                } catch (e: Throwable) {
                }
            }
            else -> {
                val time = source as EnterExitTime
                val context = argument as Context
                EnterExitTime.openTimePickerDialog(
                    time.bindingCorrection?.etExitTime?.text.toString(),
                    context,
                    ExitTimeSetListener(time)
                )
            }
        }
    }
}
