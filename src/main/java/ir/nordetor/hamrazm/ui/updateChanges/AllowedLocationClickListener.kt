/*
 * Posts the model's location and its radius, turned into text, on the default EventBus on every
 * click; a null location throws.
 */
package ir.nordetor.hamrazm.ui.updateChanges

import android.view.View
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.AllowedLocationsModel
import org.greenrobot.eventbus.EventBus

class AllowedLocationClickListener(private val model: AllowedLocationsModel):View.OnClickListener{
    override fun onClick(v: View?) {
        EventBus.getDefault().post(Events.OnSendRawLocation(model.location!!, model.radius.toString()))
    }
}
