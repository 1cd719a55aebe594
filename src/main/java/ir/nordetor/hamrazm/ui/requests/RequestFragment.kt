/*
 * Shows the user's requests for a date range and a filter, and reloads them whenever the filter
 * LiveData emits. onViewCreated fills the two date fields with the current month, wires the
 * full-screen button and the date pickers, and then observes filter. Each emission re-posts the
 * header's filter action and calls getRequests, which reads both fields and the filter, fetches
 * through RequestService, and hands the outcome to the empty, error or success loading helpers.
 * The fragment is registered on EventBus only between onStart and onStop, so the sticky back
 * message reaches it once it has started.
 */
package ir.nordetor.hamrazm.ui.requests

import android.os.Bundle
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.MyRequestModel
import ir.nordetor.hamrazm.data.model.Status
import ir.nordetor.hamrazm.data.model.Type
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentRequestsBinding
import ir.nordetor.hamrazm.util.calculateFromDate
import ir.nordetor.hamrazm.util.getPersianDate
import ir.nordetor.hamrazm.util.loadingEmpty
import ir.nordetor.hamrazm.util.loadingError
import ir.nordetor.hamrazm.util.loadingSuccess

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat

/** The list of one's own requests between the dates of etFrom and etTo, with a filter. */
class RequestFragment : BaseFragment<FragmentRequestsBinding>() {
    /**
     * Starts with every type and every state. getRequests reads value!!, so the value must never
     * be set to null. Setting a new Filter makes the observer below reload the list.
     */
    val filter = MutableLiveData(Filter(Type.ALL, Status.All))
    /**
     * Becomes true once enter-full-screen has been posted. FullScreenOrCancelClickListener with
     * classId 0 reads it to choose the next event and then flips it.
     */
    var isInFullScreen = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Posted rather than run directly, so the title is hidden on a later pass of the main
        // loop, after onViewCreated has returned.
        view.post(HideTitleRunnable(0, binding))
        binding.btnFullScreen.setOnClickListener(FullScreenOrCancelClickListener(0, this))
        binding.containerRequests.apply {
            // From the first day of this month (of the previous month on the 1st, as calculateFromDate does with
            // cut-off day 1) to the last day of this month.
            val today = PersianDate()
            etFrom.setText(PersianDateFormat.format(calculateFromDate(PersianDate(), 1, today), "Y/m/d"))
            // apply changes today in place, so this line must stay after the one that passes today
            // to calculateFromDate. For example, day 14 of a 31-day month becomes day 31 here.
            etTo.setText(PersianDateFormat.format(today.apply { shDay = monthDays }, "Y/m/d"))
            etFrom.setOnClickListener(DateEditTextClickListener(etFrom, this@RequestFragment))
            etTo.setOnClickListener(DateEditTextClickListener(etTo, this@RequestFragment))
        }
        // The filter button. FilterOrConfirmClickListener sets the header's action to a plain
        // filter dialog of its own, so the button is put back whenever the filter changes.
        filter.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(Events.ShowImageActionBarEvent(R.drawable.ic_filter) {
                FilterOrConfirmClickListener(0, this).onClick(null)
            })
            // Also runs on the first observation, because the LiveData already holds a value. That
            // is how the list first loads.
            getRequests()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here delivers any sticky OnMainActivityMessage that was posted while the
        // fragment was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Back from the header: leaves the screen. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainActivityMessage(event: Events.OnMainActivityMessage) {
        // Removed before popping; otherwise the next registration would receive the same sticky
        // event and pop the screen again.
        EventBus.getDefault().removeStickyEvent(event)
        findNavController().popBackStack()
    }

    fun getRequests() {
        // Returns without fetching when the view, and with it the binding, is gone.
        val container = binding?.containerRequests ?: return
        container.rvRequests.visibility = View.GONE
        container.cpr.visibility = View.VISIBLE
        val service = RequestService()
        val call = service.service.getRequests(
            PersianDateFormat.format(container.etFrom.getPersianDate(), "Y/m/d"),
            PersianDateFormat.format(container.etTo.getPersianDate(), "Y/m/d"),
            filter.value!!.type, filter.value!!.status
        )
        service.enqueue(call, object : ApiListener<GenericResponse<List<MyRequestModel>>> {
            override fun onResponse(response: GenericResponse<List<MyRequestModel>>) {
                // The answer can arrive after the view is destroyed. In that case the binding is
                // null and the result is dropped.
                val binding = binding ?: return
                // A null data field is treated the same as an empty list and shows the empty
                // state.
                val list = response.data.orEmpty()
                val views = binding.containerRequests
                if (list.isEmpty())
                    binding.loadingEmpty(requireContext(), views.loading, views.cpr, views.tvError)
                else
                    binding.loadingSuccess(requireContext(), views.loading, views.cpr, views.rvRequests, list) {
                        RequestsAdapter(it.first)
                    }
            }

            override fun onFailure(t: Throwable) {
                val binding = binding ?: return
                val views = binding.containerRequests
                binding.loadingError(requireContext(), views.loading, views.cpr, views.tvError)
            }
        })
    }
}
