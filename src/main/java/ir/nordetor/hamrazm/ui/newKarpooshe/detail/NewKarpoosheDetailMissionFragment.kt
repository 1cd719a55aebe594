/*
 * Shows one daily-mission request, fetched by the task id from the navigation arguments, and lets
 * the user accept it, reject it or send it back for editing. On view creation the field titles are
 * set, the detail is fetched and stored in `detail`, the views are filled and the three buttons
 * are wired, so button handlers only exist once `detail` is set. Reject and edit post the
 * completion body directly. Accept first posts a general request built from the stored detail and
 * posts the completion only after that returns state 1. A completion with state 1 shows an alert
 * and pops the back stack.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.DarkhastStateEnumClass
import ir.nordetor.hamrazm.data.model.NewKarpoosheGeneralPostRequestModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailMissionModel
import ir.nordetor.hamrazm.data.model.StateDescriptionGeneralResponse
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.databinding.FragmentNewKarpoosheDetailMissionBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheService
import ir.nordetor.hamrazm.util.alert
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.goneWidget
import ir.nordetor.hamrazm.util.showShortToast
import ir.nordetor.hamrazm.util.toCommaSeparatedDates
import ir.nordetor.hamrazm.util.toJalaliDate
import ir.nordetor.hamrazm.util.toJalaliDateTimeWithSpaceBetween

class NewKarpoosheDetailMissionFragment :
    BaseFragment<FragmentNewKarpoosheDetailMissionBinding>() {

    /**
     * Supplies `taskId`, which is used both to fetch the detail and as the first positional
     * argument when the completion body is built.
     */
    private val args: NewKarpoosheDetailMissionFragmentArgs by navArgs()
    /**
     * Holds the fetched response, written in the fetch callback and read at click time by the
     * reject, edit and accept handlers; null until the fetch succeeds.
     */
    var detail: NewKarpoosheRequestDetailMissionModel? = null

    /**
     * With `isReject` true the result is REJECT_DARKHAST and the alert uses the reject title; with
     * false it is MODIFY_DARKHAST and the modify title. Both cases need a non-empty description
     * and use the same prompt when it is missing.
     */
    private fun handleRejectOrEdit(isReject: Boolean) {
        // Trimming makes input of only spaces count as empty: "   " becomes "" and takes the toast
        // branch without any request.
        val message = binding!!.editTextDescription.text.trim().toString()
        if (message.isEmpty()) {
            showShortToast(requireContext(), "دلیل رد درخواست را وارد نمایید")
        } else {
            // If `detail` is still null, nothing is posted and no message is shown.
            detail?.let { detailObj ->
                val updatedVariable = detailObj.variable?.copy(
                    result = (if (isReject) DarkhastStateEnumClass.REJECT_DARKHAST else DarkhastStateEnumClass.MODIFY_DARKHAST)
                        .toString(),
                    modirDescription = message
                )
                // Positional copy: the first argument takes the navigation task id, the third
                // takes the updated variable, and the second, fourth and fifth are set to null.
                val updatedDetail = detailObj.copy(
                    args.taskId,
                    null,
                    updatedVariable,
                    null,
                    null
                )
                updatedDetail.let {
                    // The callback runs only for a received response; network failures go to the
                    // failure dialog inside the poster, so this screen then stays open.
                    postNewKarpoosheMissionCompleteToServer(it) { response ->
                        if (!isAdded) return@postNewKarpoosheMissionCompleteToServer
                        // A state of 1 is treated as success; any other value shows the server
                        // description in an error alert and leaves the screen in place so the
                        // action can be retried.
                        if (response.state != 1) {
                            alert(
                                requireActivity(),
                                requireContext().getString(R.string.ALERT_ERROR_TITLE),
                                response.description.toString(),
                                false
                            )
                        } else {
                            val title = if (isReject)
                                requireContext().getString(R.string.ALERT_REJECT_TITLE)
                            else
                                requireContext().getString(R.string.ALERT_MODIFY_TITLE)
                            alert(requireActivity(), title, response.description.toString(), true)
                            // Leaves the detail screen only after a successful completion, right
                            // after the success alert is raised.
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts the completion body. The callback runs only when a response arrives; a failure is
     * shown instead.
     */
    fun postNewKarpoosheMissionCompleteToServer(
        model: NewKarpoosheRequestDetailMissionModel,
        callback: (StateDescriptionGeneralResponse) -> Unit
    ) {
        // A new service object is created for every post; nothing is kept between calls.
        val request = NewKarpoosheService()
        request.enqueue(
            request.service.postNewKarpoosheMissionCompleteToServer(model),
            object : ApiListener<StateDescriptionGeneralResponse> {
                override fun onResponse(response: StateDescriptionGeneralResponse) {
                    callback.invoke(response)
                }

                // On failure the callback is never invoked, so callers neither alert nor navigate.
                override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
            }
        )
    }

    /**
     * Lint is suppressed because literal and concatenated text is set directly on views.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null at this point, no titles are set and no fetch is started, but the
        // back handler below is still registered.
        binding?.apply {
            val taskId = args.taskId
            includeUsername.txtTitleInclude.setText(
                "درخواست دهنده"
            )
            includeDateRequest.txtTitleInclude.setText(
                "تاریخ درخواست"
            )
            includeRequestType.txtTitleInclude.setText(
                "نوع درخواست"
            )
            includeRequestProvinceAndCity.txtTitleInclude.setText(
                "استان و شهر ماموریت"
            )
            includeRequestStartDateAndTime.txtTitleInclude.setText(
                "تاریخ و ساعت شروع ماموریت"
            )
            includeRequestEndDateAndTime.txtTitleInclude.setText(
                "تاریخ و ساعت پایان ماموریت"
            )
            val request =
                NewKarpoosheService()
            request.enqueue(
                request.service.getNewKarpoosheDetailMission(taskId),
                object : ApiListener<NewKarpoosheRequestDetailMissionModel> {
                    override fun onResponse(response: NewKarpoosheRequestDetailMissionModel) {
                        // Only this copy is kept in `detail` and used to fill the views.
                        val detailResponseDeepCopy = response.copy()
                        detail = detailResponseDeepCopy
                        // The view may be gone by the time the response arrives
                        binding?.apply {
                            txtTitleRequest.text =
                                "ماموریت روزانه ${detailResponseDeepCopy.variable?.name}"
                            // Set even when null; the blank check below hides this view in that
                            // case.
                            description.setText(detailResponseDeepCopy.variable?.description)
                            includeUsername.txtValueInclude.setText(
                                "\u200e" + (detailResponseDeepCopy.variable?.name ?: "-")
                            )
                            // The request-date row is filled from the variable's `startDate`,
                            // converted with `toJalaliDate`.
                            includeDateRequest.txtValueInclude.setText(
                                "\u200e" + (
                                    detailResponseDeepCopy.variable?.startDate
                                ).toJalaliDate()
                            )
                            includeRequestType.txtValueInclude.setText(
                                "\u200e" + "ماموریت روزانه"
                            )
                            // For a null, empty or blank description both the fixed label and the
                            // description view are hidden, instead of showing an empty section.
                            if (detailResponseDeepCopy.variable?.description.isNullOrBlank()) {
                                requireContext().goneWidget(txtHardCodeDescription)
                                requireContext().goneWidget(description)
                            }
                            val locationList =
                                detailResponseDeepCopy.variable?.locationList.orEmpty()

                            // Each location becomes "province - city", with a missing name giving
                            // empty text, so an entry with only a province "A" yields "A - ". A
                            // null entry yields " - ".
                            val result = locationList.map {
                                "${it?.provinceName.orEmpty()} - ${it?.cityName.orEmpty()}"
                            }

                            // Entries are joined with " | ", so two locations give "A - B | C -
                            // D". An empty or null list leaves only the direction mark.
                            includeRequestProvinceAndCity.txtValueInclude.setText(
                                "\u200e" + result.joinToString(" | ")
                            )
                            // A null start time shows "-"; otherwise it is formatted with
                            // `toJalaliDateTimeWithSpaceBetween`. The end time below follows the
                            // same rule.
                            includeRequestStartDateAndTime.txtValueInclude.text =
                                detailResponseDeepCopy.variable?.start?.let {
                                    it.toJalaliDateTimeWithSpaceBetween()
                                } ?: "-"
                            includeRequestEndDateAndTime.txtValueInclude.text =
                                detailResponseDeepCopy.variable?.end?.let {
                                    it.toJalaliDateTimeWithSpaceBetween()
                                } ?: "-"
                            // Buttons are wired inside the success callback, so they do nothing if
                            // the detail fetch fails.
                            includeLayoutButtons.btnReject.setOnClickListener {
                                handleRejectOrEdit(true)
                            }
                            includeLayoutButtons.btnEdit.setOnClickListener {
                                handleRejectOrEdit(false)
                            }
                            includeLayoutButtons.btnAccept.setOnClickListener {
                                // Values are read from `detail` when the button is clicked, not
                                // when the listener is set.
                                val acceptClientId = detail?.variable?.clientId
                                val acceptUserCode = detail?.variable?.userCode
                                val acceptDescription = detail?.variable?.description
                                val acceptDateList = detail?.variable?.date
                                // A null date list stays null in the request rather than becoming
                                // an empty string.
                                val formatedFinalAcceptDateList =
                                    acceptDateList?.let {
                                        it.toCommaSeparatedDates()
                                    }
                                val missionId = detail?.variable?.missionRequestTypeId
                                // `missionId.toString()` yields the text "null" when the id is
                                // absent, and that text is sent as the type.
                                val postNewKarpoosheGeneralRequestModel =
                                    NewKarpoosheGeneralPostRequestModel(
                                        type = missionId.toString(),
                                        date = formatedFinalAcceptDateList,
                                        description = acceptDescription,
                                        userCode = acceptUserCode,
                                        clientId = acceptClientId
                                    )
                                // Accept is a two-step chain: this general post must return state
                                // 1 before the completion body is posted.
                                val request =
                                    NewKarpoosheService()
                                request.enqueue(
                                    request.service.postNewKarpoosheApiDbAction(
                                        postNewKarpoosheGeneralRequestModel
                                    ),
                                    object : ApiListener<StateDescriptionGeneralResponse> {
                                        override fun onResponse(response: StateDescriptionGeneralResponse) {
                                            // A non-1 state only shows a toast, and only while the
                                            // fragment is attached; the completion step is
                                            // skipped.
                                            if (response.state != 1) {
                                                if (isAdded) showShortToast(
                                                    requireContext(),
                                                    "خطا: ${response.description}"
                                                )
                                            } else {
                                                // For accept, result takes the accept state, modirDescription is
                                                // cleared, and processType keeps its value, falling back
                                                // to "modir" when it is null.
                                                detail?.let { detailObj ->

                                                    val updatedVariable =
                                                        detailObj.variable?.copy(
                                                            result =
                                                                DarkhastStateEnumClass.ACCEPT_DARKHAST.toString(),
                                                            modirDescription = null,
                                                            processType =
                                                                detail?.variable?.processType ?: "modir"

                                                        )
                                                    // Same positional copy as in reject and edit: task
                                                    // id first, updated variable third, and null for the
                                                    // other three arguments.
                                                    val updatedDetail =
                                                        detailObj.copy(
                                                            args.taskId,
                                                            null,
                                                            updatedVariable,
                                                            null,
                                                            null
                                                        )
                                                    updatedDetail.let {
                                                        postNewKarpoosheMissionCompleteToServer(
                                                            it
                                                        ) { response ->
                                                            if (!isAdded) return@postNewKarpoosheMissionCompleteToServer
                                                            if (response.state != 1) {
                                                                alert(
                                                                    requireActivity(),
                                                                    requireContext().getString(R.string.ALERT_ERROR_TITLE),
                                                                    response.description.toString(),
                                                                    false
                                                                )
                                                            } else {
                                                                val title =
                                                                    requireContext().getString(R.string.ALERT_ACCEPT_TITLE)
                                                                alert(
                                                                    requireActivity(),
                                                                    title,
                                                                    response.description.toString(),
                                                                    true
                                                                )
                                                                // After a successful accept the screen closes the
                                                                // same way as after reject or edit.
                                                                findNavController().popBackStack()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // A failure of the general post shows the failure dialog,
                                        // and the completion step never runs.
                                        override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
                                    }
                                )
                            }
                        }
                    }

                    // If the detail fetch fails, `detail` stays null and the buttons stay unwired.
                    override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
                }
            )
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and
        // is added again for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back first tries to pop this fragment's navigation stack.
                    val popped = findNavController().popBackStack()
                    if (!popped) {
                        isEnabled = false
                        // When nothing could be popped, the callback disables itself before
                        // re-dispatching, so the activity's default back handling runs instead of
                        // calling this callback again.
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }
}
