/*
 * Writes the daily-report text's trimmed length against the settings' limit into the counter after
 * each edit; the fragment only supplies the context for the colours.
 */
package ir.nordetor.hamrazm

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.databinding.FragmentDialogDailyReportBinding

/** Shows the report's length against the settings' limit, red once it is not below the limit. */
class NumberOfCharactersWatcher(
    private val fragment: ReportDialogFragment,
    private val setting: AppSetting,
    private val binding: FragmentDialogDailyReportBinding,
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Surrounding spaces do not count: "abc " with a limit of 5 shows "3/5" in the normal
        // colour.
        val length = s.toString().trim().length
        // A missing limit becomes 0, and no length is below 0, so the counter stays red.
        val limit = setting.dailyReportCharLimit ?: 0
        binding.tvCounter.text = "$length/$limit"
        binding.tvCounter.setTextColor(ContextCompat.getColor(fragment.requireContext(),
            if (length < limit) R.color.entering_empty else R.color.red_500))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
