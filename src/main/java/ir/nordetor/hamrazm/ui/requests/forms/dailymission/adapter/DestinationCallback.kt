package ir.nordetor.hamrazm.ui.requests.forms.dailymission.adapter

import ir.nordetor.hamrazm.data.model.LocationExtra
import ir.nordetor.hamrazm.data.model.ProvinceCity

/** What DestinationListAdapter asks of its screen: the choices of a row, and the rows after a change. */
interface DestinationCallback {
    fun getProvinces(callback: (LocationExtra) -> Unit)
    fun getCities(province: LocationExtra, callback: (LocationExtra) -> Unit)
    fun passData(locations: ArrayList<ProvinceCity>)
}
