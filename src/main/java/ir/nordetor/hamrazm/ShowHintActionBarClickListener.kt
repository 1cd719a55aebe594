/*
 * Runs the action carried by a ShowHintActionBarEvent whenever the attached view is clicked.
 */
package ir.nordetor.hamrazm

import android.view.View
import ir.nordetor.hamrazm.base.Events

class ShowHintActionBarClickListener(private val event: Events.ShowHintActionBarEvent): View.OnClickListener {
    override fun onClick(view: View?) {
        event.action()
    }

}
