/*
 * Loads one correction task by the task id from the navigation arguments and shows it in header
 * rows and two lists: the recorded times and the corrected times. The loaded model is kept in
 * `detail`, and both buttons build their requests from it. Accept first posts a
 * `CorrectionPostRequest`. Only when that returns state 1 does it post the full model through the
 * companion function. Reject checks for a typed reason and posts the full model directly. Both
 * paths pop the back stack when the final response has state 1, and otherwise show an error alert.
 */
package ir.nordetor.hamrazm.ui.newKarpooshe.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.data.model.CorrectionPostRequest
import ir.nordetor.hamrazm.data.model.DarkhastStateEnumClass
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailCorrectionModel
import ir.nordetor.hamrazm.data.model.NewKarpoosheTimeCorrectionModel
import ir.nordetor.hamrazm.data.model.StateDescriptionGeneralResponse
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.databinding.FragmentNewKarpoosheDetailCorrectionBinding
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheService
import ir.nordetor.hamrazm.ui.newKarpooshe.adapter.NewKarpoosheCorrectionAdapter
import ir.nordetor.hamrazm.util.alert
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.parseAndConvertDates
import ir.nordetor.hamrazm.util.resolveMessage
import ir.nordetor.hamrazm.util.showShortToast
import ir.nordetor.hamrazm.util.toCommaSeparatedDates
import ir.nordetor.hamrazm.util.toJalaliDate

class NewKarpoosheDetailCorrectionFragment : BaseFragment<FragmentNewKarpoosheDetailCorrectionBinding>() {

    /**
     * Stays null until the load response arrives. Until then the accept button returns early and
     * the reject button does nothing.
     */
    private var detail: NewKarpoosheRequestDetailCorrectionModel? = null
    /**
     * Both adapters are created at the start of onViewCreated, before any RecyclerView or response
     * handler touches them.
     */
    private lateinit var newTimeAdapter: NewKarpoosheCorrectionAdapter
    private lateinit var oldTimeAdapter: NewKarpoosheCorrectionAdapter
    /**
     * Supplies the `taskId` used both to load the detail and as the `taskId` written into every
     * model sent back.
     */
    private val args: NewKarpoosheDetailCorrectionFragmentArgs by navArgs()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            val taskId = args.taskId
            oldTimeAdapter = NewKarpoosheCorrectionAdapter()
            newTimeAdapter = NewKarpoosheCorrectionAdapter()

            // Each included layout has its own RecyclerView. The old list is bound to
            // `oldTimeAdapter` and the new list to `newTimeAdapter`.
            includeOldTaradod.recyclerViewCorrection.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = oldTimeAdapter
            }
            includeNewTaradod.recyclerViewCorrection.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = newTimeAdapter
            }

            includeLayoutButtons.btnAccept.setOnClickListener {
                // These values come from the last loaded detail, so nothing is sent before it
                // arrives.
                if (detail == null) return@setOnClickListener
                // Kotlin's `toString()` on a null value gives the text "null". So any missing
                // field here is sent as that text rather than failing.
                val clientId = detail?.variable?.clientId.toString()
                val personnelCode = detail?.variable?.userCode.toString()
                val eventDate = detail?.variable?.date.toString()
                // If `start` or `end` is null, the safe call yields null and the field becomes the
                // text "null".
                val fixedNewStartsDate = detail?.variable?.start?.toCommaSeparatedDates().toString()
                val fixedNewEndsDate = detail?.variable?.end?.toCommaSeparatedDates().toString()
                postNewKarpoosheCorrectionApiDbAction(
                    CorrectionPostRequest(
                        eventDate,
                        personnelCode,
                        fixedNewStartsDate,
                        fixedNewEndsDate,
                        clientId
                    )
                ) { result ->
                    if (result.state == 1) {
                        // Accepting takes two requests. The record step must first return state 1,
                        // and only then is the full model sent. The model goes out with taskId
                        // set to the task id, with variable, description and state cleared, and
                        // with result marked as accept.
                        val modifiedData = detail?.let { model ->
                            model.copy(
                                taskId = args.taskId,
                                variable = null,
                                variables = model.variable?.copy(
                                        result = DarkhastStateEnumClass.ACCEPT_DARKHAST.toString(),
                                        processType = model.variable?.processType
                                            ?: "modir"
                                    ),
                                description = null,
                                state = null
                            )
                        }

                        // This is null only when `detail` is null, because the copy is built from
                        // it.
                        if (modifiedData != null) {
                            postNewKarpoosheCorrectionToServer(modifiedData) {
                                // The response can arrive after the fragment is detached, and
                                // `requireActivity()` or `requireContext()` would then throw.
                                if (!isAdded) return@postNewKarpoosheCorrectionToServer
                                if (it.state == 1) {
                                    alert(
                                        requireActivity(),
                                        requireContext().getString(R.string.ALERT_ACCEPT_TITLE),
                                        "${it.description}",
                                        true
                                    )
                                    // The dialog is opened before popping, so the message is shown
                                    // while this screen leaves the back stack.
                                    findNavController().popBackStack()
                                } else {
                                    // On failure the description appears twice, once as a short
                                    // toast and once in a blocking error alert.
                                    showShortToast(requireContext(), "خطا: ${it.description}")
                                    alert(
                                        requireActivity(),
                                        requireContext().getString(R.string.ALERT_ERROR_TITLE),
                                        "${it.description}",
                                        false
                                    )
                                }
                            }
                        }
                    } else if (isAdded) {
                        // A non-1 state from the record step stops the accept path here, and the
                        // full model is never posted. If the fragment is no longer attached,
                        // nothing is shown.
                        alert(
                            requireActivity(),
                            requireContext().getString(R.string.ALERT_ERROR_TITLE),
                            "${result.description}",
                            false
                        )
                    }
                }

            }

            includeLayoutButtons.btnReject.setOnClickListener {

                // The reason is trimmed, so only whitespace counts as empty in the check below.
                val description = editTextDescription.text.trim().toString()

                if (description.isBlank()) {
                    showShortToast(requireContext(), "دلیل رد درخواست را وارد نمایید")
                    return@setOnClickListener
                }
                // Reject skips the record step that accept uses. It sends the typed reason in
                // variables.description and leaves processType as loaded.
                val modifiedData = detail?.let { model ->
                    model.copy(
                        taskId = args.taskId,
                        variable = null,
                        variables = model.variable?.copy(
                                result = DarkhastStateEnumClass.REJECT_DARKHAST.toString(),
                                description = description
                            ),
                        description = null,
                        state = null
                    )
                }
                // If the detail has not loaded yet, the click ends silently with no toast.
                if (modifiedData != null) {
                    postNewKarpoosheCorrectionToServer(modifiedData) {
                        if (!isAdded) return@postNewKarpoosheCorrectionToServer
                        if (it.state == 1) {
                            alert(
                                requireActivity(),
                                fragmentTitle(true),
                                "${it.description}",
                                true
                            )
                            findNavController().popBackStack()
                        } else {
                            alert(requireActivity(), requireContext().getString(R.string.ALERT_ERROR_TITLE),
                                "${it.description}",
                                false)
                        }
                    }
                }
            }

            // These row titles are fixed before the load, so they show even if the request fails.
            includeUsername.txtTitleInclude.text = "درخواست دهنده"
            includeDateRequest.txtTitleInclude.text = "تاریخ درخواست"
            includeRequestType.txtTitleInclude.text = "نوع درخواست"
            includeRequestDays.txtTitleInclude.text = "روزهای درخواست"
            includeOldTaradod.txtTitleInclude.text = "تردد ثبت شده:"
            includeNewTaradod.txtTitleInclude.text = "تردد اصلاحی:"

            // Runs once for each successful load response and is the only place `detail` and both
            // adapters' lists are set.
            val onModel = fun(model: NewKarpoosheRequestDetailCorrectionModel) {
                // The view may be gone by the time the response arrives
                binding?.run {
                    // Storing a `copy()` lets the button handlers later build their own copies
                    // from it without reusing the response object.
                    detail = model.copy()
                    txtTitleRequest.text = "اصلاح ورود و خروج ${model.variable?.name}"
                    includeUsername.txtValueInclude.text = "\u200E${model.variable?.name ?: "-"}"
                    includeDateRequest.txtValueInclude.text =
                        "\u200E${model.variable?.startDate.toJalaliDate()}"
                    includeRequestType.txtValueInclude.text = "\u200Eاصلاح ورود و خروج"
                    includeRequestDays.txtValueInclude.text =
                        "\u200E${model.variable?.date?.parseAndConvertDates() ?: "-"}"

                    // A null `currentTime` becomes an empty list through `orEmpty()`. A null entry
                    // becomes a time model with null start and end rather than being dropped.
                    val currentTadads =
                        model.variable?.currentTime?.map {
                            NewKarpoosheTimeCorrectionModel(
                                start = it?.start,
                                end = it?.end
                            )
                        }.orEmpty()

                    // When no times are recorded, only the title changes to a message and the
                    // adapter is left as it was. On the first load that is an empty list.
                    if (currentTadads.isEmpty()) {
                        includeOldTaradod.txtTitleInclude.text =
                            "تردد ثبت شده: ${model.variable?.name} در این روز ترددی ثبت نکرده"
                    } else {
                        // The diff is computed against the adapter's current list before
                        // `ordersList` is replaced. Swapping the two steps would compare the new
                        // list with itself and dispatch no changes.
                        val diffUtil =
                            NewKarpoosheCorrectionAdapter.WordsDiffUtils(
                                oldTimeAdapter.ordersList,
                                currentTadads
                            )
                        val difference = DiffUtil.calculateDiff(diffUtil)
                        oldTimeAdapter.ordersList = currentTadads
                        difference.dispatchUpdatesTo(oldTimeAdapter)
                    }

                    val correctedTadads =
                        model.variable?.newTime?.map {
                            NewKarpoosheTimeCorrectionModel(
                                start = it?.start,
                                end = it?.end
                            )
                        }.orEmpty()

                    // Unlike the recorded times, the corrected list is always diffed and replaced,
                    // so an empty `newTime` clears it.
                    val diffUtil =
                        NewKarpoosheCorrectionAdapter.WordsDiffUtils(
                            newTimeAdapter.ordersList,
                            correctedTadads
                        )
                    val difference = DiffUtil.calculateDiff(diffUtil)
                    newTimeAdapter.ordersList = correctedTadads
                    difference.dispatchUpdatesTo(newTimeAdapter)
                }
            }

            // A new service object is built for this single load, as each request function here
            // does.
            val builder = NewKarpoosheService()
            builder.enqueue(
                builder.service.getNewKarpoosheDetailCorrection(taskId),
                object : ir.nordetor.hamrazm.data.remote.ApiListener<Any> {
                    override fun onResponse(response: Any) {
                        // The listener is typed to `Any`, so this cast throws ClassCastException
                        // if the service delivers a different type.
                        response as NewKarpoosheRequestDetailCorrectionModel
                        onModel(response)
                    }

                    // A failed load is shown and leaves the headers filled and both lists unchanged.
                    override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
                }
            )
        }

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // When the nav controller has nothing to pop, the callback disables itself
                    // before calling the activity's back handling. This stops the call from coming
                    // back into this same callback.
                    if (!findNavController()
                            .popBackStack()
                    ) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * The only call here passes true, from the reject path.
     */
    private fun fragmentTitle(isReject: Boolean): String =
        if (isReject) requireContext().getString(R.string.ALERT_REJECT_TITLE) else requireContext().getString(R.string.ALERT_MODIFY_TITLE)

    /**
     * This is the record step of accept. On failure a dialog is shown and `callback` never runs,
     * so the second request is never made.
     */
    private fun postNewKarpoosheCorrectionApiDbAction(
        request: CorrectionPostRequest,
        callback: (result: StateDescriptionGeneralResponse) -> Unit
    ) {
        val builder = NewKarpoosheService()
        builder.enqueue(
            builder.service.postNewKarpoosheCorrectionApiDbAction(request),
            object : ApiListener<Any> {
                override fun onResponse(response: Any) {
                    response as StateDescriptionGeneralResponse
                    callback(response)
                }

                override fun onFailure(failure: Throwable) = failRequestDialog(failure, activity)
            }
        )
    }

    companion object {
        /**
         * This lives in the companion object, so it can be called without a fragment instance. It
         * is shared by the accept and reject paths; a failure reaches its callback as a response
         * with no state and the failure's message.
         */
        fun postNewKarpoosheCorrectionToServer(
            model: NewKarpoosheRequestDetailCorrectionModel,
            callback: (result: StateDescriptionGeneralResponse) -> Unit
        ) {
            // Unlike the record step, a failure here still reaches `callback`, so callers handle
            // network errors and server errors in the same branch.
            val builder = NewKarpoosheService()
            builder.enqueue(
                builder.service.postNewKarpoosheCorrectionCompleteToServer(model),
                object : ApiListener<Any> {
                    override fun onResponse(response: Any) {
                        // The cast throws if the response is of another type, and `callback` is
                        // then not called.
                        response as StateDescriptionGeneralResponse
                        callback(response)
                    }

                    // The state is null, so a caller's `state == 1` check fails and it takes its
                    // error branch. The message is resolved with the application context because
                    // no fragment is available in the companion.
                    override fun onFailure(failure: Throwable) =
                        callback(StateDescriptionGeneralResponse(null, failure.resolveMessage(HamrazmApp.applicationContext())))
                }
            )
        }
    }
}
