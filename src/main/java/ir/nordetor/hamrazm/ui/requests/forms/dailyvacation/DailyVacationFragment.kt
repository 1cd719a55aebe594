/*
 * Sends a daily vacation as kind "vacation", with the description and the start and end taken from
 * the double picker.
 */
package ir.nordetor.hamrazm.ui.requests.forms.dailyvacation

import android.os.Bundle
import android.view.View
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.databinding.FragmentDailyVacationBinding
import ir.nordetor.hamrazm.ui.requests.forms.submitRequest

/** A daily vacation: its first and last day, and a description. */
class DailyVacationFragment : BaseFragment<FragmentDailyVacationBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.widgetSubmit.btnSubmit.setOnClickListener {
            val body = hashMapOf<String, Any?>("description" to binding.tvDesc.text.toString())
            // Nothing is sent when the start day is after the end day; putDates shows the toast in
            // that case.
            if (binding.doubleDatetime.putDates(body)) submitRequest("vacation", body)
        }
    }
}
