/*
 * Loads a day's enterings into TimeCorrectionAdapter, lets rows be added from the enterExitTime
 * entry widget, and posts the adapter's list as kind "correction". adapter.times is the shared
 * state: the server answer is handed to setTimes, the add button appends to times, and submit
 * sends times as it stands.
 */
package ir.nordetor.hamrazm.ui.requests.forms.timecorrection

import android.os.Bundle
import android.view.View
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentTimeCorrectionBinding
import ir.nordetor.hamrazm.ui.requests.forms.FormsService
import ir.nordetor.hamrazm.ui.requests.forms.submitRequest
import ir.nordetor.hamrazm.ui.requests.forms.timecorrection.adapter.TimeCorrectionAdapter
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.format
import ir.nordetor.hamrazm.util.formatMiladiToPersianHuman
import java.util.Date

/**
 * The enterings of a day (argument "date", yyyy-MM-dd; today without it) as the server has them,
 * to be corrected: rows edited, deleted or added, then sent with a description.
 */
class TimeCorrectionFragment : BaseFragment<FragmentTimeCorrectionBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Without the argument, today is used, in the same yyyy-MM-dd form the server's date query
        // takes.
        val date = arguments?.getString("date") ?: Date().format("yyyy-MM-dd")
        binding.tvDate.text = date.formatMiladiToPersianHuman()
        val adapter = TimeCorrectionAdapter()
        binding.rvTimes.adapter = adapter
        val service = FormsService()
        service.enqueue(service.service.getEnterings(date), object : ApiListener<GenericResponse<List<StdEntering>>> {
            override fun onResponse(response: GenericResponse<List<StdEntering>>) =
                adapter.setTimes(ArrayList(response.data.orEmpty()))

            override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
        })
        binding.tvAddRow.setOnClickListener {
            val row = binding.enterExitTime.bindingCorrection!!
            // An empty field becomes an empty string in the new row; no format check is made here.
            adapter.times.add(StdEntering(row.etEnterTime.text.toString(), row.etExitTime.text.toString()))
            adapter.notifyItemInserted(adapter.times.size - 1)
            // Both fields are cleared so the entry row is ready for the next time pair.
            row.etEnterTime.text = null
            row.etExitTime.text = null
        }
        binding.widgetSubmit.btnSubmit.setOnClickListener {
            // Sends the same date string used for the fetch, the adapter's current rows including
            // any added by hand, and the description.
            submitRequest("correction", hashMapOf("date" to date, "times" to adapter.times, "description" to binding.tvDesc.text.toString()))
        }
    }
}
