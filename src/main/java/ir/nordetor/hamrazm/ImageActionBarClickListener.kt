/*
 * Runs the action carried by a ShowImageActionBarEvent on every click, ignoring the clicked view.
 */
package ir.nordetor.hamrazm

import android.view.View

import ir.nordetor.hamrazm.base.Events

class ImageActionBarClickListener(private val event: Events.ShowImageActionBarEvent) :
    View.OnClickListener {
    public override fun onClick(view: View?) {
        event.action.invoke()
    }
}
