/*
 * Handles the outcome of a location-sending request made for MainActivity. On success it hides the
 * progress bar, vibrates, shows an alert and flips the activity's swipe control with an animation.
 * It also hides the sliding button until the current minute ends, reloads entering with
 * getEntering(true) and calls makeAppInvisible two seconds later. On failure it hides the progress
 * bar, shows the failure dialog and calls getEntering(false).
 */
package ir.nordetor.hamrazm

import android.os.Handler
import android.os.Looper
import android.view.View

import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.util.alert
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.vibrate

import java.util.Date

import org.greenrobot.eventbus.EventBus

class SendLocationListener(private val activity: MainActivity) : ApiListener<GenericResponse<Any>> {
    override fun onResponse(response: GenericResponse<Any>) {
        EventBus.getDefault().post(Events.ToggleProgressBar(false))
        activity.vibrate()
        alert(
            activity,
            activity.getString(R.string.entering_submit_title),
            "",
            true
        )
        // The toggled state is kept on the activity, and the swipe control is animated to match
        // it.
        activity.currentSwipeableStatus = ! activity.currentSwipeableStatus
        activity.binding?.mapContainer?.swipeable
            ?.setCheckedAnimated(activity.currentSwipeableStatus, true, false)

        // Seconds left in the current minute: a response at 10:15:45 gives 15, so the button comes
        // back 15 seconds later.
        val delay = 60 - Date().seconds

        if (delay > 0) {
            // Don't call Handler() in background threads (only main thread)
            val looper = Looper.myLooper()
            // Without a looper on this thread, the button stays visible and no timer is set.
            if (looper != null) {
                // Hide the sliding button until the current minute is over
                activity.binding?.mapContainer?.swipeable
                    ?.binding?.slidingButtonFr?.visibility = View.GONE
                Handler(looper).postDelayed(
                    {
                        activity.binding?.mapContainer?.swipeable
                            ?.binding?.slidingButtonFr?.visibility = View.VISIBLE
                    },
                    (delay * 1000).toLong()
                )
            }
        }

        activity.getEntering(true)

        // Uses the main looper, so this delayed call is scheduled even when the thread has no
        // looper of its own.
        Handler(Looper.getMainLooper()).postDelayed(activity::makeAppInvisible, 2000L)
    }

    override fun onFailure(failure: Throwable) {
        EventBus.getDefault().post(Events.ToggleProgressBar(false))
        failRequestDialog(
            failure,
            activity,
        )
        activity.getEntering(false)
    }
}
