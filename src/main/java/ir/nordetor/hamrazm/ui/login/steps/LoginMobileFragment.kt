/*
 * The first login step. A tap hides any earlier error, disables the button and asks the server to
 * send a code to the typed number. On success it navigates to the code step, passing the number as
 * "mobile". On failure it shows the resolved message in the error layout, and onComplete turns the
 * button back on. Callbacks reach the views only through the nullable binding, because the view
 * may be gone before the answer arrives.
 */
package ir.nordetor.hamrazm.ui.login.steps

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentLoginMobileBinding
import ir.nordetor.hamrazm.ui.login.LoginService
import ir.nordetor.hamrazm.util.AddPrefixWatcher
import ir.nordetor.hamrazm.util.resolveMessage

/** The first login step: the mobile number, to which the server sends a code. */
class LoginMobileFragment : BaseFragment<FragmentLoginMobileBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.etMobile.addTextChangedListener(AddPrefixWatcher(binding.etMobile))
        binding.btnContinue.setOnClickListener {
            // Read once, at tap time; the same string is both sent and passed on to the code step.
            val mobile = binding.etMobile.text.toString()
            binding.layoutError.root.visibility = View.GONE
            // The button stays off until onComplete turns it back on, so repeated taps cannot
            // start parallel code requests.
            binding.btnContinue.isEnabled = false
            val service = LoginService()
            service.enqueue(service.service.sendCode(mobile), object : ApiListener<GenericResponse<String>> {
                override fun onResponse(response: GenericResponse<String>) {
                    findNavController().navigate(R.id.action_loginMobileFragment_to_loginCodeFragment, bundleOf("mobile" to mobile))
                }

                override fun onFailure(t: Throwable) {
                    // Returns when the view is gone, since there is then nothing to show the error
                    // in.
                    val error = this@LoginMobileFragment.binding?.layoutError ?: return
                    error.tvError.text = t.resolveMessage(requireContext())
                    error.root.visibility = View.VISIBLE
                }

                override fun onComplete() {
                    this@LoginMobileFragment.binding?.btnContinue?.isEnabled = true
                }
            })
        }
    }
}
