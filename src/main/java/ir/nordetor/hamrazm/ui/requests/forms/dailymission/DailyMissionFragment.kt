/*
 * Collects a daily mission and posts it as kind "mission". locations holds the rows that
 * DestinationListAdapter shows and edits. The adapter asks this fragment, as its
 * DestinationCallback, for province and city choices, each offered in a pick dialog, and hands
 * changed rows back through passData. On submit, rows without a city are dropped, the rest become
 * LocationDetail, and the double date picker adds the dates or stops the submit.
 */
package ir.nordetor.hamrazm.ui.requests.forms.dailymission

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.LocationDetail
import ir.nordetor.hamrazm.data.model.LocationExtra
import ir.nordetor.hamrazm.data.model.ProvinceCity
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentDailyMissionBinding
import ir.nordetor.hamrazm.ui.requests.forms.FormsService
import ir.nordetor.hamrazm.ui.requests.forms.dailymission.adapter.DestinationCallback
import ir.nordetor.hamrazm.ui.requests.forms.dailymission.adapter.DestinationListAdapter
import ir.nordetor.hamrazm.ui.requests.forms.submitRequest
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.widgets.TextItem
import ir.nordetor.hamrazm.widgets.TextRecyclerViewAdapter

/** A daily mission: its start and end, the destinations (province and city) and a description. */
class DailyMissionFragment : BaseFragment<FragmentDailyMissionBinding>(), DestinationCallback {
    private val service = FormsService()
    /**
     * Starts with one empty row so the form opens with a destination to fill in. passData replaces
     * this list wholesale.
     */
    private var locations = arrayListOf(ProvinceCity())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        val adapter = DestinationListAdapter(this)
        adapter.setLocations(locations)
        binding.rvDestinations.adapter = adapter
        binding.tvAddDestination.setOnClickListener {
            locations.add(ProvinceCity())
            // Uses the new last index. For example, with one row present, the added row is
            // announced at index 1.
            adapter.notifyItemInserted(locations.size - 1)
        }
        binding.widgetSubmit.btnSubmit.setOnClickListener {
            val body = hashMapOf<String, Any?>(
                "description" to binding.tvDesc.text.toString(),
                "locations" to locations.filter { it.city != null }.map {
                    // Only rows with a city are sent. The !! on province assumes that any row with
                    // a city also has its province; otherwise this throws NullPointerException.
                    LocationDetail(it.province!!.id, it.province!!.name, it.city!!.id, it.city!!.name)
                })
            // putDates adds start and end to body. When the start day is after the end day it
            // returns false, shows a toast, and nothing is sent.
            if (binding.doubleDatetime.putDates(body)) submitRequest("mission", body)
        }
    }

    override fun getProvinces(callback: (LocationExtra) -> Unit) =
        pick(R.string.request_province, service.service.getProvinces(), callback)

    override fun getCities(province: LocationExtra, callback: (LocationExtra) -> Unit) =
        pick(R.string.request_city, service.service.getCities(province.id), callback)

    override fun passData(locations: ArrayList<ProvinceCity>) {
        // The rows the adapter hands back become the ones submitted and the ones tvAddDestination
        // appends to.
        this.locations = locations
    }

    /** Loads the choices of call into a pick list titled title; the one picked goes to callback. */
    private fun pick(@StringRes title: Int, call: Observable<GenericResponse<List<LocationExtra>>>, callback: (LocationExtra) -> Unit) {
        service.enqueue(call, object : ApiListener<GenericResponse<List<LocationExtra>>> {
            override fun onResponse(response: GenericResponse<List<LocationExtra>>) {
                // No dialog is shown if the fragment has been detached by the time the answer
                // arrives.
                val context = context ?: return
                val list = response.data.orEmpty()
                val rv = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
                // The dialog is created before the adapter because the click lambda below has to
                // dismiss it.
                val dialog = AlertDialog.Builder(context).setTitle(title).setView(rv).show()
                rv.adapter = TextRecyclerViewAdapter(list.map { TextItem(it.name) }) { _, position ->
                    dialog.dismiss()
                    // position indexes list directly, because the TextItems were built from list
                    // in the same order.
                    callback(list[position])
                }
            }

            override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
        })
    }
}
