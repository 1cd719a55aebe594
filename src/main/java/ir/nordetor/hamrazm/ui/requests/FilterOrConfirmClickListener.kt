/*
 * Serves two unrelated click roles chosen by classId. For 0 the target is a RequestFragment and
 * the click opens a request filter dialog; for any other value the target is a MaterialDatePicker
 * and the click confirms its selection. In the filter role, an event carrying a dialog-building
 * lambda is posted on the default EventBus. A second filter dialog is also built and shown
 * directly, with its radio groups preset from the fragment's current filter and its continue
 * button wired to FilterApplyClickListener. In the confirm role, the optional time fields are
 * merged into the selection, every positive listener is notified, and the picker is dismissed.
 */
package ir.nordetor.hamrazm.ui.requests

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events.ShowImageActionBarEvent
import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type
import ir.nordetor.hamrazm.databinding.DialogRequestFilterBinding

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

class FilterOrConfirmClickListener(
    private val classId: Int,
    private val target: Fragment
) : View.OnClickListener {
    /**
     * A target of the wrong type for its classId throws ClassCastException at the cast.
     */
    override fun onClick(it: View?) {
        when (classId) {
            0 -> {
                target as RequestFragment
                // The lambda runs only when a subscriber invokes it; it inflates its own binding,
                // separate from the one built below.
                EventBus.getDefault().post(ShowImageActionBarEvent(null) {
                    val filterBinding = DialogRequestFilterBinding.inflate(
                        LayoutInflater.from(target.requireActivity()),
                        null,
                        false
                    )
                    val filterDialog = AlertDialog.Builder(target.requireActivity())
                        .setView(filterBinding.root)
                        .create()
                    filterDialog.show()
                    filterBinding.root.findViewById<Button>(R.id.btn_continue)
                        .setOnClickListener(FilterApplyClickListener(filterDialog, filterBinding, target))
                })

                val message = target.resources.getString(R.string.filter_dialog_title)
                val activity = target.requireActivity()
                try {
                    // Any throwable from here to the end of the block is only printed.
                    val binding = DialogRequestFilterBinding.inflate(LayoutInflater.from(activity), null, false)
                    val alertDialogBuilder = AlertDialog.Builder(activity).setView(binding.root).setCancelable(true)
                    val alertDialog = alertDialogBuilder.create().apply {
                        show()
                    }
                    binding.root.findViewById<TextView>(R.id.label).text = message

                    // Local helper shared by cancel, the negative button and the close icon, so
                    // all three dismiss without changing the filter.
                    fun dismiss() {
                        alertDialog.dismiss()
                    }
                    alertDialog.setOnCancelListener {
                        dismiss()
                    }
                    val negativeButton = binding.root.findViewById<Button>(R.id.btn_cancel)

                    negativeButton.text = "حذف"
                    negativeButton.setOnClickListener {
                        dismiss()
                    }
                    binding.root.findViewById<ImageView>(R.id.close).setOnClickListener { dismiss() }
                    val positiveButton = binding.root.findViewById<Button>(R.id.btn_continue)

                    positiveButton.text = "اعمال"
                    // Applying reads the radio groups of this same binding, so the presets below
                    // are what it sees unless the user changes them.
                    positiveButton.setOnClickListener(FilterApplyClickListener(alertDialog, binding, target))
                    binding.cbRequestVehicle.visibility = View.VISIBLE
                    // A null filter or an unmatched type checks the all option, mirroring the
                    // fallbacks in FilterApplyClickListener.
                    when (target.filter.value?.type) {
                        Type.DAILY_VACATION -> binding.rgType.Check(R.id.cb_daily_vacation)
                        Type.HOURLY_VACATION -> binding.rgType.Check(R.id.cb_hourly_vacation)
                        Type.DAILY_MISSION -> binding.rgType.Check(R.id.cb_daily_mission)
                        Type.HOURLY_MISSION -> binding.rgType.Check(R.id.cb_hourly_mission)
                        Type.TIME_CORRECTION -> binding.rgType.Check(R.id.cb_time_correction)
                        Type.REQUEST_VEHICLE_URBAN -> binding.rgType.Check(R.id.cb_request_vehicle)
                        else -> binding.rgType.Check(R.id.cb_all)
                    }
                    when (target.filter.value?.status) {
                        Status.PENDING -> binding.rgStatus.Check(R.id.rb_option1)
                        Status.COMPLETED -> binding.rgStatus.Check(R.id.rb_option2)
                        Status.CORRECTION -> binding.rgStatus.Check(R.id.rb_option3)
                        Status.REJECTED -> binding.rgStatus.Check(R.id.rb_option4)
                        else -> binding.rgStatus.Check(R.id.rb_option0)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            else -> {
                target as MaterialDatePicker
                if (target.enableTimePicker) {
                    val calendar = Calendar.getInstance()
                    // The selection is cast to an epoch-millisecond Long; the hour and minute
                    // texts must parse as integers, or toInt throws.
                    calendar.time = Date(target.dateSelector.getSelection() as Long)
                    calendar[Calendar.HOUR_OF_DAY] = target.etHour.text.toString().toInt()
                    calendar[Calendar.MINUTE] = target.etMinute.text.toString().toInt()
                    // Seconds are zeroed, and milliseconds keep whatever the selection had; for
                    // example, a selection at midnight with 14 and 30 typed becomes 14:30:00 of
                    // that day in the default time zone.
                    calendar[Calendar.SECOND] = 0
                    target.dateSelector.select(calendar.timeInMillis)
                }
                for (listener in target.onPositiveButtonClickListeners) {
                    // Listeners run in list order with the possibly updated selection; a null
                    // selection throws at the !!.
                    listener.onPositiveButtonClick(target.dateSelector.getSelection()!!)
                }
                // Dismissal comes after every listener has been notified.
                target.dismissInternal(false, false)
            }
        }
    }

}
