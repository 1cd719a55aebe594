/*
 * Shows one vacation-request task, fetched by the task id from the navigation arguments, and lets
 * the reviewer accept it, reject it or send it back for edit. When the view is created it fetches
 * the detail, keeps a copy in detail, fills the labelled rows, and only then wires the three
 * buttons, so the buttons do nothing until the detail has loaded. Accept first posts a general
 * request built from the detail, and only on state 1 posts the completion with an accept result.
 * Reject and edit skip that first post and need a typed reason. Every completion post goes through
 * the companion function, and its callbacks check isAdded before touching the UI.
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
import ir.nordetor.hamrazm.data.model.NewKarpoosheGeneralPostRequestModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailVacationModel
import ir.nordetor.hamrazm.data.model.StateDescriptionGeneralResponse
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.WebServiceBuilder
import ir.nordetor.hamrazm.databinding.FragmentNewKarpoosheDetailBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheRoutes
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheService
import ir.nordetor.hamrazm.util.alert
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.goneWidget
import ir.nordetor.hamrazm.util.parseAndConvertDates
import ir.nordetor.hamrazm.util.resolveMessage
import ir.nordetor.hamrazm.util.showShortToast
import ir.nordetor.hamrazm.util.toCommaSeparatedDates
import ir.nordetor.hamrazm.util.toJalaliDate

class NewKarpoosheDetailFragment : BaseFragment<FragmentNewKarpoosheDetailBinding>() {
    /**
     * Task id from the navigation arguments; it is read again whenever a completion model is
     * built, so the id sent back is always this screen's task.
     */
    private val args by navArgs<NewKarpoosheDetailFragmentArgs>()
    /**
     * Null until the detail response arrives; the accept, reject and edit paths read it through
     * let, so a null value makes them post nothing.
     */
    var detail: NewKarpoosheRequestDetailVacationModel? = null

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val taskID = args.taskId
            binding.includeUsername.txtTitleInclude.text = "درخواست دهنده"
            binding.includeDateRequest.txtTitleInclude.text = "تاریخ درخواست"
            binding.includeRequestType.txtTitleInclude.text = "نوع درخواست"
            binding.includeRequestDays.txtTitleInclude.text = "روزهای درخواست"
            // A fresh service builder per request; the accept button creates its own rather than
            // reusing this one.
            val builder: WebServiceBuilder<NewKarpoosheRoutes> = NewKarpoosheService()
            builder.enqueue(builder.service.getNewKarpoosheDetailVacation(taskID),
                object : ApiListener<NewKarpoosheRequestDetailVacationModel> {
                    override fun onResponse(response: NewKarpoosheRequestDetailVacationModel) {
                        // Kept as the source for the later posts; data class copy is shallow, so
                        // nested objects stay shared with the response.
                        detail = response.copy()
                        this@NewKarpoosheDetailFragment.binding?.apply {
                            txtTitleRequest.text =
                                response.variable?.dailyRequestText + " " + response.variable?.name
                            description.text = response.variable?.description
                            includeUsername.txtValueInclude.text =
                                "‎" + (response.variable?.name ?: "-")

                            includeDateRequest.txtValueInclude.text =
                                "‎" + (response.variable?.startDate.toJalaliDate())
                            includeRequestType.txtValueInclude.text =
                                "‎" + (response.variable?.dailyRequestText ?: "-")
                            // Shows "-" when the request has no date list, otherwise the converted
                            // dates.
                            includeRequestDays.txtValueInclude.text = "‎" + (
                                    response.variable?.date.let { date ->
                                        if (date != null) date.parseAndConvertDates()
                                        else "-"
                                    }
                                    )

                            // A blank or missing description hides both the fixed heading and the
                            // description view, so no empty section remains.
                            if (response.variable?.description.isNullOrBlank()) {
                                requireContext().goneWidget(txtHardCodeDescription)
                                requireContext().goneWidget(description)
                            }
                        }

                        // Accept is two-step: a general post of type, comma-joined dates,
                        // description, user code and client id, and then the completion post only
                        // if that first post reports state 1.
                        binding.includeLayoutButtons.btnAccept.setOnClickListener {
                            val model = NewKarpoosheGeneralPostRequestModel(
                                type = detail?.variable?.dailyRequestType,
                                date = detail?.variable?.date?.toCommaSeparatedDates(),
                                description = detail?.variable?.description,
                                userCode = detail?.variable?.userCode,
                                clientId = detail?.variable?.clientId
                            )
                            val builder: WebServiceBuilder<NewKarpoosheRoutes> = NewKarpoosheService()
                            builder.enqueue(builder.service.postNewKarpoosheApiDbAction(
                                body = model
                            ), object : ApiListener<StateDescriptionGeneralResponse> {
                                override fun onResponse(response: StateDescriptionGeneralResponse) {
                                    // Only state 1 counts as success; a null state or any other
                                    // number ends in the error toast.
                                    if (response.state != null && response.state == 1) {
                                        detail?.let { model ->
                                            val taskId = args.taskId
                                            // Marks the result as accepted, falls back to "modir"
                                            // when the detail has no process type, and clears the
                                            // description, unlike reject and edit, which send the
                                            // typed reason.
                                            val variable = model.variable?.copy(
                                                result = DarkhastStateEnumClass.ACCEPT_DARKHAST.toString(),
                                                processType = this@NewKarpoosheDetailFragment.detail?.variable?.processType ?: "modir",
                                                description = null,
                                            )
                                            // Positional copy: the variable goes in the second
                                            // slot and the task id in the third, while the first,
                                            // fourth and fifth slots become null, so the order of
                                            // the model's constructor parameters decides what is
                                            // sent.
                                            val newModel = model.copy(null, variable, taskId, null, null)
                                            newModel.apply {
                                                postNewKarpoosheVacationCompleteToServer(this) { response ->
                                                    handleServerResponse(response)
                                                }
                                            }
                                        }
                                    } else if (isAdded) {
                                        showShortToast(requireContext(),
                                            "خطا: ${response.description}"
                                        )
                                    }
                                }

                                // Failures of the general post go to the shared failure dialog
                                // with the current activity, which can be null once the fragment
                                // is detached.
                                override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
                            })
                        }
                        binding.includeLayoutButtons.btnReject.setOnClickListener {
                            handleRejectOrEdit(true)
                        }

                        binding.includeLayoutButtons.btnEdit.setOnClickListener {
                            handleRejectOrEdit(false)
                        }
                    }

                    override fun onFailure(t: Throwable) = failRequestDialog(t, activity)
                })
        }

        // Bound to the view lifecycle owner, so the callback is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // popBackStack returns false when nothing can be popped; the callback then
                // disables itself before re-dispatching, so the activity's own back handling runs
                // instead of this callback again.
                if (!findNavController().popBackStack()) {
                    // If there is no fragment on the back stack, handle the back press as usual (e.g., finish activity)
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    /**
     * Outcome handler for the accept completion; the response can arrive after the user has left,
     * hence the isAdded check before any context or navigation use.
     */
    private fun handleServerResponse(response: StateDescriptionGeneralResponse) {
        if (!isAdded) return
        if (response.state != null && response.state == 1) {
            alert(
                requireActivity(),
                requireContext().getString(R.string.ALERT_ACCEPT_TITLE),
                response.description.toString(),
                true
            )

            // Leaves the detail screen only on success; on error the user stays and can retry.
            findNavController().popBackStack()
        } else {
            alert(
                requireActivity(),
                requireContext().getString(R.string.ALERT_ERROR_TITLE),
                response.description.toString(),
                false
            )
        }
    }

    /**
     * Shared by reject (true) and edit (false); both need a reason and differ only in the result
     * value and the alert title.
     */
    private fun handleRejectOrEdit(isReject: Boolean) {
        // Trimmed first, so a reason of only spaces, e.g. "   ", becomes "" and is refused with
        // the toast.
        val description = binding!!.editTextDescription.text.trim().toString()
        if (description.isEmpty()) {
            showShortToast(requireContext(), "دلیل رد درخواست را وارد نمایید")
        } else {
            detail?.let { model ->
                val taskId = args.taskId
                // Unlike accept, the process type is left as loaded and the typed reason replaces
                // the description.
                val variable = model.variable?.copy(
                    result =
                    if (isReject) DarkhastStateEnumClass.REJECT_DARKHAST.toString()
                    else DarkhastStateEnumClass.MODIFY_DARKHAST.toString(),
                    description = description
                )
                // The same positional copy as in accept: the variable in the second slot, the task
                // id in the third, and null elsewhere.
                val newModel = model.copy(null, variable, taskId, null, null)
                newModel.apply {
                    postNewKarpoosheVacationCompleteToServer(this) { response ->
                        if (!isAdded) return@postNewKarpoosheVacationCompleteToServer
                        if (response.state != null && response.state == 1) {
                            val title = if (isReject) {
                                requireContext().getString(R.string.ALERT_REJECT_TITLE)
                            } else {
                                requireContext().getString(R.string.ALERT_MODIFY_TITLE)
                            }
                            alert(
                                requireActivity(),
                                title,
                                response.description.toString(),
                                true
                            )

                            findNavController().popBackStack()
                        } else {
                            alert(
                                requireActivity(),
                                requireContext().getString(R.string.ALERT_ERROR_TITLE),
                                response.description.toString(),
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is static and takes the model as a parameter, so it holds no fragment reference;
         * a failure reaches completion as a response with no state and the failure's message.
         */
        @JvmStatic
        fun postNewKarpoosheVacationCompleteToServer(
            model: NewKarpoosheRequestDetailVacationModel,
            completion: (StateDescriptionGeneralResponse) -> Unit
        ) {
            // Builds its own service, so the function needs nothing from a fragment instance.
            val builder: WebServiceBuilder<NewKarpoosheRoutes> = NewKarpoosheService()
            builder.enqueue(builder.service.postNewKarpoosheVacationCompleteToServer(model),
                object : ApiListener<StateDescriptionGeneralResponse> {
                    override fun onResponse(response: StateDescriptionGeneralResponse) {
                        completion(response)
                    }

                    // The failure is turned into a response with a null state, so every caller's
                    // state check sends it to the error alert; the message is resolved with the
                    // application context because no fragment context is available here.
                    override fun onFailure(t: Throwable) =
                        completion(StateDescriptionGeneralResponse(null, t.resolveMessage(HamrazmApp.applicationContext())))
                })
        }
    }

}
