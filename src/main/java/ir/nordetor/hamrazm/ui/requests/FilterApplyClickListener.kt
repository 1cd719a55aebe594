/*
 * Turns the two radio-group selections of the filter dialog into a Filter, publishes it through
 * the fragment's filter value and closes the dialog.
 */
package ir.nordetor.hamrazm.ui.requests

import android.view.View

import androidx.appcompat.app.AlertDialog

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type
import ir.nordetor.hamrazm.databinding.DialogRequestFilterBinding

class FilterApplyClickListener(
    private val alertDialog: AlertDialog,
    private val binding: DialogRequestFilterBinding,
    private val fragment: RequestFragment
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Any id not listed, including no selection, falls back to Type.ALL; statuses likewise
        // fall back to Status.All.
        val type = when (binding.rgType.m_nCurrentSelectedViewId) {
            R.id.cb_daily_vacation -> Type.DAILY_VACATION
            R.id.cb_hourly_vacation -> Type.HOURLY_VACATION
            R.id.cb_daily_mission -> Type.DAILY_MISSION
            R.id.cb_hourly_mission -> Type.HOURLY_MISSION
            R.id.cb_time_correction -> Type.TIME_CORRECTION
            R.id.cb_request_vehicle -> Type.REQUEST_VEHICLE_URBAN
            else -> Type.ALL
        }
        val status = when (binding.rgStatus.m_nCurrentSelectedViewId) {
            R.id.rb_option1 -> Status.PENDING
            R.id.rb_option2 -> Status.COMPLETED
            R.id.rb_option3 -> Status.CORRECTION
            R.id.rb_option4 -> Status.REJECTED
            else -> Status.All
        }
        val filter = Filter(type, status)
        // Setting this value is the only hand-off to the fragment; the dialog is dismissed
        // afterwards.
        fragment.filter.value = filter
        alertDialog.dismiss()
    }

}
