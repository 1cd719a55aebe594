/*
 * Shows the details of one hourly request, loaded by the task id in the navigation arguments, and
 * lets the user accept it, reject it or send it back for editing. The load response is stored in
 * detail, which all three buttons read. Accepting makes two calls in order: an action post built
 * from the detail, and then the complete call with an accept result, which is sent only if the
 * first call returns state 1. Reject and edit go straight to the complete call with the typed
 * comment. Each complete call runs through the companion function; on state 1 an alert is shown
 * and the screen is popped.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.DarkhastStateEnumClass
import ir.nordetor.hamrazm.data.model.NewKarpoosheHourlyPostRequestModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailHourlyModel
import ir.nordetor.hamrazm.data.model.StateDescriptionGeneralResponse
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.databinding.FragmentNewKarpoosheDetailHourlyBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheService
import ir.nordetor.hamrazm.util.alert
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.goneWidget
import ir.nordetor.hamrazm.util.resolveMessage
import ir.nordetor.hamrazm.util.showShortToast
import ir.nordetor.hamrazm.util.toCommaSeparatedDates
import ir.nordetor.hamrazm.util.toJalaliDate

class NewKarpoosheDetailHourlyFragment :
    BaseFragment<FragmentNewKarpoosheDetailHourlyBinding>() {
    private val args: NewKarpoosheDetailCorrectionFragmentArgs by navArgs()
    /**
     * Stays null until the detail load succeeds. Accept returns early while it is null, and reject
     * and edit send nothing because the copy below evaluates to null.
     */
    var detail: NewKarpoosheRequestDetailHourlyModel? = null

    /**
     * Shared by the reject and edit buttons; isReject only chooses the result value and the alert
     * title.
     */
    fun handleRejectOrEdit(isReject: Boolean) {
        // Trimming before the check means a comment of only spaces counts as empty and blocks the
        // send.
        val comment = binding!!.editTextDescription.text.trim().toString()
        if (comment.isEmpty()) {
            showShortToast(requireContext(), "دلیل رد درخواست را وارد نمایید")
            return
        }

        // Positional copy: the task id goes in the first slot and the variable is replaced by a
        // copy that carries the comment and the result. The other three slots are set to null.
        detail?.copy(
            args.taskId,
            null,
            detail?.variable?.copy(
                modirDescription = comment,
                result = if (isReject) DarkhastStateEnumClass.REJECT_DARKHAST.toString() else DarkhastStateEnumClass.MODIFY_DARKHAST.toString(),
            ),
            null,
            null
        )?.let {
            postNewKarpoosheHourlyCompleteToServer(it) { response ->
                if (!isAdded) return@postNewKarpoosheHourlyCompleteToServer
                if (response.state == 1) {
                    alert(
                        requireActivity(),
                        getString(if (isReject) R.string.ALERT_REJECT_TITLE else R.string.ALERT_MODIFY_TITLE),
                        response.description.toString(), true
                    )
                    // The pop runs right after the alert is shown, for both reject and edit.
                    findNavController().popBackStack()
                } else alert(requireActivity(), getString(R.string.ALERT_ERROR_TITLE), response.description.toString(), false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            includeLayoutButtons.btnAccept.setOnClickListener {
                if (detail == null) return@setOnClickListener
                val postModel = NewKarpoosheHourlyPostRequestModel(
                    type = detail?.variable?.type?.let {
                        // The check is case-sensitive and Vacation is tested first. For example,
                        // "HourlyVacation" gives "vacation", a value containing both words also
                        // gives "vacation", and "vacation" in lower case gives "unknown". A null
                        // type leaves the field null.
                        if (it.contains("Vacation")) "vacation" else if (it.contains("Mission")) "mission" else "unknown"
                    },
                    date = detail?.variable?.date?.toCommaSeparatedDates(),
                    hourlyRequestId = detail?.variable?.hourlyRequestId,
                    userCode = detail?.variable?.userCode,
                    clientId = detail?.variable?.clientId
                )
                NewKarpoosheService().run {
                    // The complete call below is sent only if this post returns state 1. A failure
                    // or any other state ends the accept flow here.
                    enqueue(service.postNewKarpoosheHourlyApiDbAction(postModel), object : ApiListener<StateDescriptionGeneralResponse> {
                        override fun onResponse(stateDescription: StateDescriptionGeneralResponse) {
                            // Unlike reject and edit, this path does not re-check the comment box,
                            // so accept needs no typed text.
                            if (stateDescription.state == 1) {
                                // Accept clears any earlier modirDescription and falls back to
                                // modir when processType is null.
                                detail?.copy(
                                    args.taskId,
                                    null,
                                    detail?.variable?.copy(
                                        result = DarkhastStateEnumClass.ACCEPT_DARKHAST.toString(),
                                        modirDescription = null,
                                        processType = detail?.variable?.processType ?: "modir"
                                    ),
                                    null,
                                    null
                                )?.let {
                                    postNewKarpoosheHourlyCompleteToServer(it) { response ->
                                        if (!isAdded) return@postNewKarpoosheHourlyCompleteToServer
                                        if (response.state == 1) {
                                            alert(
                                                requireActivity(),
                                                getString(R.string.ALERT_ACCEPT_TITLE),
                                                response.description.toString(), true
                                            )
                                            findNavController().popBackStack()
                                        } else alert(requireActivity(), getString(R.string.ALERT_ERROR_TITLE), response.description.toString(), false)
                                    }
                                }
                            } else if (isAdded) showShortToast(requireContext(), "خطا: ${stateDescription.description}")
                        }

                        // A network failure shows the generic failure dialog, and no complete call
                        // is made.
                        override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
                    })
                }
            }

            includeLayoutButtons.btnReject.setOnClickListener {
                handleRejectOrEdit(true)
            }

            includeLayoutButtons.btnEdit.setOnClickListener {
                handleRejectOrEdit(false)
            }

            // The row titles are set before the load starts, so they are visible while the values
            // are still empty.
            includeUsername.txtTitleInclude.setText("درخواست دهنده")
            includeDateRequest.txtTitleInclude.setText("تاریخ درخواست")
            includeRequestType.txtTitleInclude.setText("نوع درخواست")
            includeFromHourToHour.txtTitleInclude.setText("از ساعت - تا ساعت")

            NewKarpoosheService().run {
                enqueue(service.getNewKarpoosheDetailHourly(args.taskId), object : ApiListener<NewKarpoosheRequestDetailHourlyModel> {
                    override fun onResponse(data: NewKarpoosheRequestDetailHourlyModel) {
                        // The stored copy is what the buttons later rebuild from and send, not the
                        // live binding text.
                        detail = data.copy()
                        binding?.apply {
                            // Missing fields print as the text "null" here, because the template
                            // does not use a fallback.
                            txtTitleRequest.setText(
                                "${data.variable?.requestTitle?.trim()} ${data.variable?.name}"
                            )
                            description.setText(data.variable?.description)
                            // \u200E keeps the values left-to-right inside the RTL layout
                            includeUsername.txtValueInclude.setText(
                                "\u200E${data.variable?.name ?: "-"}"
                            )
                            includeDateRequest.txtValueInclude.setText(
                                "\u200E${data.variable?.startDate.toJalaliDate()}"
                            )
                            includeRequestType.txtValueInclude.setText(
                                "\u200E${data.variable?.requestTitle?.trim()}"
                            )
                            // The end hour is printed first. For example, startHour 08:00 and
                            // endHour 10:00 show "10:00 - 08:00" after the direction mark.
                            includeFromHourToHour.txtValueInclude.setText(
                                "\u200E${data.variable?.endHour} - ${data.variable?.startHour}"
                            )
                            // The label and the body are hidden together when the description is
                            // null, empty or only whitespace.
                            if (data.variable?.description.isNullOrBlank()) {
                                requireContext().goneWidget(binding!!.txtHardCodeDescription)
                                requireContext().goneWidget(binding!!.description)
                            }
                        }
                    }

                    override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
                })
            }
        }


        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not outlive it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When there is nothing left to pop, the callback disables itself first. That way
                // the activity's onBackPressed reaches the next handler instead of calling this
                // one again.
                if (!findNavController().popBackStack()) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    /**
     * Also called without a fragment instance; a failure reaches the callback as a response with
     * no state and the failure's message.
     */
    companion object {
        /**
         * It takes no fragment state and only forwards the result. Callers must handle a detached
         * fragment themselves, as both call sites do with isAdded.
         */
        fun postNewKarpoosheHourlyCompleteToServer(
            model: NewKarpoosheRequestDetailHourlyModel,
            callback: (StateDescriptionGeneralResponse) -> Unit
        ) {
            NewKarpoosheService().run {
                enqueue(service.postNewKarpoosheHourlyCompleteToServer(model), object : ApiListener<StateDescriptionGeneralResponse> {
                    override fun onResponse(response: StateDescriptionGeneralResponse) {
                        callback(response)
                    }

                    // The failure becomes a response whose state is null, and its message is
                    // resolved with the application context. Callers compare state with 1, so a
                    // failure always falls into their error-alert branch.
                    override fun onFailure(failure: Throwable) =
                        callback(StateDescriptionGeneralResponse(null, failure.resolveMessage(HamrazmApp.applicationContext())))
                })
            }
        }
    }
}
