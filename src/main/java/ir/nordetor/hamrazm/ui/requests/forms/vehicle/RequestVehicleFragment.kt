/*
 * Collects a vehicle request and posts it as kind "vehicle". The round-trip button switches
 * between the single date picker and the double one, and submit takes the dates from whichever is
 * in use. The other fields are read only when submit is pressed.
 */
package ir.nordetor.hamrazm.ui.requests.forms.vehicle

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.databinding.FragmentRequestVehiclePrivateBinding
import ir.nordetor.hamrazm.ui.requests.forms.submitRequest
import ir.nordetor.hamrazm.util.toJoinedString

/**
 * A vehicle: one way at a time, or a round trip between two; the organisation's car or an agency's,
 * its kind, the number of companions, the point to go to and a description.
 */
class RequestVehicleFragment : BaseFragment<FragmentRequestVehiclePrivateBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // This order is the spinner's order, and submit maps the selected position back to its
        // text resource through it.
        val vehicles = listOf(
            R.string.request_vehicle_sedan to R.drawable.ic_vehicle_sedan,
            R.string.request_vehicle_van to R.drawable.ic_vehicle_van
        )
        binding.spinnerVehicle.setItems(vehicles)
        val roundTrip = view.findViewById<CompoundButton>(R.id.rb_round_trip)
        roundTrip.setOnCheckedChangeListener { _, checked ->
            binding.datetime.isVisible = !checked
            binding.doubleDatetime.isVisible = checked
        }
        binding.widgetSubmit.btnSubmit.setOnClickListener {
            // vehicle is sent as the label text in the current language, not as the resource id.
            // companions is the spinner's selected item as it stands.
            val body = hashMapOf<String, Any?>(
                "round_trip" to roundTrip.isChecked,
                "agency" to view.findViewById<CompoundButton>(R.id.rb_agency).isChecked,
                "vehicle" to getString(vehicles[binding.spinnerVehicle.selectedItemPosition].first),
                "companions" to binding.spinnerCompanion.selectedItem,
                "location" to toJoinedString(binding.map.point),
                "description" to binding.tvDesc.text.toString()
            )
            // For a one-way trip, DateTimePicker keeps the end equal to the start, so putDates
            // accepts any single date.
            if ((if (roundTrip.isChecked) binding.doubleDatetime else binding.datetime).putDates(body))
                submitRequest("vehicle", body)
        }
    }
}
