/*
 * Hides the main screen's progress view and lets the window take touches again; only id 0 with a
 * MainActivity target does this.
 */
package ir.nordetor.hamrazm

import android.view.View
import android.view.WindowManager

class HideProgressRunnable(private val id: Int, private val target: Any?) : Runnable {
    public override fun run() {
        when (id) {
            0 -> {
                val activity = target as MainActivity
                val cpr: View? = activity.binding?.cpr
                if (cpr != null && cpr.visibility == View.VISIBLE) {
                    cpr.visibility = View.GONE
                    // The progress view was shown with this flag added, so without clearing it the
                    // screen would keep ignoring touches.
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
            else -> {
                // Any other id has no usable receiver and always fails
                if (target != null) throw ClassCastException()
                throw NullPointerException()
            }
        }
    }
}
