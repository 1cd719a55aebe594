/*
 * Dispatches a click by classId. For 0 it toggles a RequestFragment between full screen and normal
 * by posting the matching EventBus event and flipping the fragment's flag. For any other value it
 * forwards the click to every negative-button listener of a MaterialDatePicker and dismisses the
 * picker.
 */
package ir.nordetor.hamrazm.ui.requests

import android.view.View

import androidx.fragment.app.Fragment

import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker

import ir.nordetor.hamrazm.base.Events.EnterFullScreen
import ir.nordetor.hamrazm.base.Events.ExitFullScreen

import org.greenrobot.eventbus.EventBus

class FullScreenOrCancelClickListener(
    private val classId: Int,
    private val target: Fragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (classId) {
            0 -> {
                target as RequestFragment
                when {
                    target.isInFullScreen -> {
                        EventBus.getDefault().post(ExitFullScreen())
                        // Both branches flip the flag after posting, so successive clicks
                        // alternate between the two events.
                        target.isInFullScreen = !target.isInFullScreen
                    }
                    else -> {
                        EventBus.getDefault().post(EnterFullScreen())
                        target.isInFullScreen = !target.isInFullScreen
                    }
                }
            }

            else -> {
                target as MaterialDatePicker
                for (listener in target.onNegativeButtonClickListeners) {
                    // The clicked view is passed through unchanged to each listener.
                    listener.onClick(it)
                }
                target.dismissInternal(false, false)
            }
        }
    }

}
