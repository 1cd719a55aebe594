/*
 * Shows a daily report dialog that loads the saved report text into a note field, shows a live
 * character count, and checks the trimmed text against the character limit in
 * HamrazmApp.appSetting before saving it through ReportStorage. A successful submit and every way
 * of leaving the dialog post an Events.Report over EventBus. Leaving posts Report(true, false) or
 * Report(null, true), chosen by the enabled and required flags. The view binding exists only
 * between onCreateView and onDestroyView. reportStorage is assigned in onViewCreated, so no
 * handler can read it before then.
 */
package ir.nordetor.hamrazm

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.ReportStorage
import ir.nordetor.hamrazm.data.model.MiladiDate
import ir.nordetor.hamrazm.databinding.FragmentDialogDailyReportBinding
import ir.nordetor.hamrazm.util.fullScreen
import ir.nordetor.hamrazm.util.initCustomWindow
import ir.nordetor.hamrazm.util.toast

import org.greenrobot.eventbus.EventBus

class ReportDialogFragment : DialogFragment() {
    private var _binding: FragmentDialogDailyReportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated from the host activity, so reading it earlier throws.
     */
    lateinit var reportStorage: ReportStorage
    private var miladi: MiladiDate? = null

    /**
     * A cancel posts the same events as the cancel button: enabled and optional ("Y"/"N") posts
     * Report(true, false), any other pair or value posts Report(null, true). Nothing is
     * posted when appSetting is null.
     */
    override fun onCancel(dialog: DialogInterface) {
        HamrazmApp.appSetting?.apply {
            if (
                dailyReportEnabledStatus == "Y" &&
                dailyReportRequiredStatus == "N"
            ) {
                EventBus.getDefault().post(Events.Report(true, false))
            }
            else
                EventBus.getDefault().post(
                    Events.Report(null, true)
                )
        }
        dismiss()
    }

    @SuppressLint("DialogFragmentCallbacksDetector")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // Registers this fragment as the dialog's cancel listener so a back press or outside
            // touch reaches onCancel.
            it.setOnCancelListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the dialog, not this call, places the root view.
        _binding = FragmentDialogDailyReportBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views when the view is destroyed; the binding getter throws from here on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        reportStorage = ReportStorage(requireActivity())
        val isNotForce = arguments?.getBoolean("isNotForce")
        miladi = arguments?.getSerializable("miladi") as? MiladiDate

        // dialog is null when the fragment is not shown as a dialog, and then neither window setup
        // nor full screen is applied.
        dialog?.window?.let { initCustomWindow(it) }
        dialog?.let { fullScreen(it) }

        binding.run {

            //Show current number of characters while user is typing
            HamrazmApp.appSetting?.apply {
                // The counter is attached only when appSetting is non-null; the watcher gets this
                // fragment, the setting and the binding.
                noteField.addTextChangedListener(
                    NumberOfCharactersWatcher(
                        this@ReportDialogFragment,
                        this,
                        binding = binding
                    )
                )
            }
            reportProgressbar.visibility = View.VISIBLE
            // Prefills the field with the value ReportStorage holds, so an earlier report is shown
            // for editing.
            noteField.setText(reportStorage.reportText.toString())
            reportProgressbar.visibility = View.GONE
            submit.text = getString(R.string.record_report)

            submit.setOnClickListener {
                val msg = noteField.text.toString().trim()
                val msgLen = msg.length
                // With no setting the limit is 0, so any non-empty text fails the length check and
                // shows the is_limited toast.
                val limit = HamrazmApp.appSetting?.dailyReportCharLimit ?: 0

                // Input of only spaces, such as "   ", trims to empty and shows is_empty.
                if (msg.isNotEmpty()) {
                    // Compared on the trimmed text: with a limit of 200, at most 200 characters
                    // pass.
                    if (msgLen <= limit) {
                        // If the setting is null or the report is not enabled, nothing is saved
                        // and the dialog stays open.
                        HamrazmApp.appSetting?.apply {
                            // Saving and posting run while the report is enabled, whether it is
                            // required or optional.
                            if (
                                dailyReportEnabledStatus == "Y"
                            ) {
                                binding.reportProgressbar.visibility = View.VISIBLE
                                // Stores the untrimmed field text, including any surrounding
                                // spaces that the length check ignored.
                                reportStorage.reportText = binding.noteField.text.toString()

                                EventBus.getDefault().post(Events.Report(true, false))
                                dialog?.dismiss()
                                binding.reportProgressbar.visibility = View.GONE
                            }
                        }
                    } else {
                        //The number of characters is above the limit.
                        this@ReportDialogFragment.toast(getString(R.string.is_limited))
                    }
                } else {
                    //The field is empty.
                    this@ReportDialogFragment.toast(getString(R.string.is_empty))
                }
            }// end of submit.setOnClickListener

            cancel.setOnClickListener {
                // Clears only the field; the value saved in ReportStorage is left unchanged.
                binding.noteField.setText("")

                HamrazmApp.appSetting?.apply {
                    if (
                        dailyReportEnabledStatus == "Y" &&
                        dailyReportRequiredStatus == "N"
                    ) {
                        EventBus.getDefault().post(Events.Report(true, false))
                    }
                    else
                        EventBus.getDefault().post(
                            Events.Report(null, true)
                        )
                }
                dismiss()
            }

            close.setOnClickListener {
                binding.noteField.setText("")
                HamrazmApp.appSetting?.apply {
                    if (
                        dailyReportEnabledStatus == "Y" &&
                        dailyReportRequiredStatus == "N"
                    ) {
                        EventBus.getDefault().post(Events.Report(true, false))
                    }
                    else
                        EventBus.getDefault().post(
                            Events.Report(null, true)
                        )
                }
                // Closes the Dialog object itself, where the cancel button calls the fragment's
                // dismiss(); if dialog is null, nothing is closed.
                dialog?.dismiss()
            }
        }
    }
}
