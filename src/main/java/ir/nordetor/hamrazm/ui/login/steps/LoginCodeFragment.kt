/*
 * The second login step. The confirm and back buttons each get a shared chip listener built with
 * the id 1 and this fragment. confirm posts the mobile number and the code, stores the returned
 * access token, then passes the user to LoginActivity.openMain.
 */
package ir.nordetor.hamrazm.ui.login.steps

import android.os.Bundle
import android.view.View
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.databinding.FragmentLoginCodeBinding
import ir.nordetor.hamrazm.ui.login.LoginActivity
import ir.nordetor.hamrazm.ui.login.LoginService
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.widgets.ChipClickOrConfirmListener
import ir.nordetor.hamrazm.widgets.ChipRemoveOrBackListener

/** The second login step: the code sent to the mobile number (argument "mobile"); back returns to the number. */
class LoginCodeFragment : BaseFragment<FragmentLoginCodeBinding>() {
    val code: String
        get() = binding?.etCode?.text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.btnConfirm.setOnClickListener(ChipClickOrConfirmListener(1, this))
        binding!!.btnBack.setOnClickListener(ChipRemoveOrBackListener(1, this))
    }

    /** Sends code; the answer's token is stored and its user opens the main screen. */
    fun confirm(code: String) {
        val service = LoginService()
        // The "mobile" argument is required; if it is missing, this throws before any request is
        // sent.
        val mobile = requireArguments().getString("mobile")!!
        service.enqueue(service.service.confirm(mobile, code), object : ApiListener<GenericResponse<User>> {
            override fun onResponse(response: GenericResponse<User>) {
                // If the fragment is detached or hosted by another activity, the answer is dropped
                // and no token is stored.
                val activity = activity as? LoginActivity ?: return
                // A response without data stores null here, which clears any saved token, and
                // openMain then runs with a null user.
                CheckLoginTokenPref(activity).checkLoginToken = response.data?.accessToken
                activity.openMain(response.data)
            }

            override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
        })
    }
}
