/*
 * Connects the calendar library's view to the server. It registers itself as the view's data
 * retriever and as the adapter's event callback. Each month or day lookup formats its date with
 * the shared "yyyy-MM-dd" formatter, enqueues a KarnamehService call and hands the result back
 * through the library's callbacks. A request's type and state become display strings by indexing
 * string arrays with enum ordinals, and the correction action converts the day's Persian date
 * before navigating.
 */
package ir.nordetor.hamrazm.ui.karnameh

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ir.nordetor.calendar.IDataRetriever
import ir.nordetor.calendar.IFormRequest
import ir.nordetor.calendar.model.CalendarItem
import ir.nordetor.calendar.model.DayRequest
import ir.nordetor.calendar.ui.overview.CalendarItemsCallback
import ir.nordetor.calendar.ui.overview.RequestItemsCallback
import ir.nordetor.calendar.util.PersianDateParser
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentKarnamehBinding
import ir.nordetor.hamrazm.widgets.HintDialog
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The monthly attendance calendar: the months' days and a day's requests come from the server, and
 * a day's time correction opens its form with the day as "date" (Gregorian "yyyy-MM-dd").
 */
class KarnamehFragment : BaseFragment<FragmentKarnamehBinding>(), IDataRetriever, IFormRequest {
    private val service = KarnamehService()
    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so the server always receives
     * the same pattern.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's root is the calendar view itself; setting dataRetriever sends its month
        // loads to getCalendarItems below.
        val calendar = binding!!.root
        calendar.dataRetriever = this
        calendar.endlessAdapter.eventCallback = this
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(Events.ShowHintActionBarEvent {
            OverviewHintDialog().show(parentFragmentManager, "hint")
        })
    }

    override fun getCalendarItems(millis: Long, callback: CalendarItemsCallback) {
        // millis is formatted in the device's default time zone, so the server receives the local
        // day that contains that instant.
        service.enqueue(service.service.getCalendarItems(day.format(Date(millis))), object : ApiListener<GenericResponse<ArrayList<CalendarItem>>> {
            override fun onResponse(response: GenericResponse<ArrayList<CalendarItem>>) =
                callback.onCalendarItemsReceived(response.data ?: arrayListOf())

            override fun onFailure(t: Throwable) = callback.onFailure(t)
        })
    }

    override fun getRequestItems(date: Date, requestCallback: RequestItemsCallback) {
        service.enqueue(service.service.getDayRequests(day.format(date)), object : ApiListener<GenericResponse<List<DayRequestModel>>> {
            override fun onResponse(response: GenericResponse<List<DayRequestModel>>) {
                // binding is null once the view is destroyed; an answer arriving after that is
                // dropped, and the callback is not called.
                if (binding == null) return
                requestCallback.onRequestItemsReceived(response.data.orEmpty().map {
                    // Each enum's ordinal indexes its string array, so both arrays must follow the
                    // declaration order of Type and Status. For example, ordinal 2 reads the third
                    // entry, and an ordinal past the array's end throws.
                    DayRequest(resources.getStringArray(R.array.request_types)[it.type.ordinal],
                        resources.getStringArray(R.array.request_states)[it.state.ordinal])
                })
            }

            // On failure nothing is shown and requestCallback is never called.
            override fun onFailure(t: Throwable) {}
        })
    }

    override fun openTimeCorrection(item: CalendarItem) {
        // The day's shamsiDate is parsed, and the resulting time is formatted with the Gregorian
        // pattern above to form the "date" argument.
        findNavController().navigate(
            R.id.action_global_timeCorrectionFragment,
            bundleOf("date" to day.format(PersianDateParser(item.shamsiDate).getPersianDate().time)),
        )
    }

    /** The legend of the day marks. */
    class OverviewHintDialog : HintDialog(R.layout.hint_overview_dialog)
}
