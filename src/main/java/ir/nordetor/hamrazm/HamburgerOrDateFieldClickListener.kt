/*
 * Handles clicks for two unrelated targets picked by classId: with 0 the target is MainActivity
 * and the click acts as the hamburger button, with any other value it is a DoubleDateTimePicker
 * and the click opens a Persian date and time picker for one of its fields. On the dashboard the
 * hamburger opens the end-side drawer; elsewhere it leaves the page by navigation, a sticky event
 * or a back-stack pop, then restores the main date, action bar and inbox icon. The chosen date
 * goes back through a DateSelectedCallback tied to the clicked field.
 */
package ir.nordetor.hamrazm

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import com.torvevo.arch.persiancalendar.datepicker.IranDates

import com.torvevo.arch.persiancalendar.datepicker.CalendarConstraints
import com.torvevo.arch.persiancalendar.datepicker.DateValidatorPointForward
import com.torvevo.arch.persiancalendar.datepicker.MaterialDatePicker
import com.torvevo.arch.persiancalendar.datepicker.SingleDateSelector
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar

import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.ui.dashboard.DashboardFragment
import ir.nordetor.hamrazm.ui.requests.RequestFragment
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DateSelectedCallback
import ir.nordetor.hamrazm.ui.requests.forms.widgets.DoubleDateTimePicker
import ir.nordetor.hamrazm.ui.vitrin.VitrinFragment
import ir.nordetor.hamrazm.ui.webview.WebViewFragment
import ir.nordetor.hamrazm.util.getCurrentNavigationFragment

import org.greenrobot.eventbus.EventBus

class HamburgerOrDateFieldClickListener(private val target: KeyEvent.Callback, private val classId: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // The casts below throw ClassCastException unless classId 0 comes with a MainActivity
        // target and every other value with a DoubleDateTimePicker target and an EditText view.
        when (classId) {
            0 -> {
                val activity = target as MainActivity
                activity.binding?.notifItems?.visibility = View.VISIBLE
                val currentFragment = getCurrentNavigationFragment(activity.supportFragmentManager)
                // open dashboard drawer
                if (currentFragment?.javaClass == DashboardFragment::class.java) {
                    activity.binding?.drawer?.openDrawer(GravityCompat.END)
                } else {
                    // navigate from vitrin page to main
                    if (getCurrentNavigationFragment(activity.supportFragmentManager)?.javaClass == VitrinFragment::class.java)
                        activity.navController?.navigate(R.id.dashboardFragment)
                    else if (getCurrentNavigationFragment(activity.supportFragmentManager)?.javaClass == RequestFragment::class.java
                        || getCurrentNavigationFragment(activity.supportFragmentManager)?.javaClass == WebViewFragment::class.java)
                        // A sticky post stays held by EventBus, so a subscriber that registers
                        // after this click still receives the message.
                        EventBus.getDefault().postSticky(Events.OnMainActivityMessage())
                    else
                        activity.navController?.popBackStack()
                    activity.setMainDate()
                    EventBus.getDefault().post(Events.ShowActionBarEvent())
                    activity.binding?.notifItems?.setImageResource(R.drawable.inbox)
                    // check to show action bar buttons in app after enter a new page
                    activity.visibleIconsAnimationically()
                }
            }
            else -> {
                val picker = target as DoubleDateTimePicker
                val editText = view as EditText
                val myCallback = DateSelectedCallback(picker, view)
                // Only the field with id et_start_time edits startDate; a click on any other field
                // preselects and updates endDate.
                val date = if (editText.id == R.id.et_start_time) picker.startDate else picker.endDate
                val calendar = PersianCalendar()
                // The same calendar is reused for both bounds, so each timeInMillis must be read
                // right after its own internalToGregory call and before the next one overwrites
                // it.
                calendar.internalToGregory(1340, 0, 1)
                val minDate = calendar.timeInMillis
                calendar.internalToGregory(1450, 11, 29)
                val maxDate = calendar.timeInMillis
                val today = IranDates.getTodayCalendar()
                val openAt = today.timeInMillis
                // The validator allows dates from minDate onward, the start and end bound the
                // months that can be browsed, and the picker first shows today's month.
                val constraintsBuilder =
                    CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(minDate))
                        .setStart(minDate).setEnd(maxDate).setOpenAt(openAt)
                val builder = MaterialDatePicker.Builder<Long>(SingleDateSelector())
                // The field's current value is preselected, so reopening the picker starts from
                // the date already chosen.
                builder.setDatesToSelect(listOf(date.timeInMilliSecond))
                builder.setTitleText("لطفا تاریخ را انتخاب کنید.")
                builder.setTitleTextResId(0)
                builder.setCalendarConstraints(constraintsBuilder.build())
                builder.setEnableTimePicker(true)

                val pickerDate = builder.build()
                pickerDate.setDateSelectedCallback(myCallback)
                // The picker's context must be an AppCompatActivity, since its fragment manager
                // hosts the dialog.
                pickerDate.show((picker.context as AppCompatActivity).supportFragmentManager, "aTag")
            }
        }
    }

}
