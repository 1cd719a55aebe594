package ir.nordetor.hamrazm.util

import android.view.View

/**
 * Runs the Runnable on every click, ignoring the clicked view.
 */
class RunOnClickListenerAlt(private val cancelable: Runnable) : View.OnClickListener {
    override fun onClick(view: View?) {
        cancelable.run()
    }
}
