/*
 * Adapts a Runnable to View.OnClickListener; alertConfirm uses it for its Alerter buttons.
 */
package ir.nordetor.hamrazm.util

import android.view.View

class RunOnClickListener(private val cancelable: Runnable) : View.OnClickListener {
    override fun onClick(view: View?) {
        cancelable.run()
    }
}
