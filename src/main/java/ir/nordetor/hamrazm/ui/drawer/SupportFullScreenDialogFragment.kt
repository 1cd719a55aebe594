/*
 * Full-screen dialog that shows support text from the app settings' about field and makes the
 * first number in it tappable to open the dialer. onCreateView inflates the layout and keeps
 * everything after a fixed marker word. It then finds the first run of digits in the full about
 * text and, when both the marker and a number exist, sets spans over that number in the trimmed
 * text. onViewCreated wires the back image to dismiss the dialog and applies window and
 * full-screen setup. The theme follows the app's default night mode.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.util.fullScreen
import ir.nordetor.hamrazm.util.initCustomWindow
import java.util.regex.Pattern

class SupportFullScreenDialogFragment : DialogFragment() {
    private var support_txt: TextView? = null
    private var img_back: ImageView? = null

    /**
     * The night style is used only when the default mode is explicitly MODE_NIGHT_YES;
     * follow-system and unset modes get the day style.
     */
    override fun getTheme(): Int {
        return if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
            R.style.AnimatedStatusNight
        } else R.style.AnimatedStatus
    }

    @SuppressLint("MissingInflatedId", "ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v: View? = inflater.inflate(R.layout.support_dialog, container, false)
        support_txt = v?.findViewById<TextView>(R.id.support)
        img_back = v?.findViewById<ImageView>(R.id.img_back)

        support_txt?.setLineSpacing(0F, 1.5F)
        val appSetting = HamrazmApp.appSetting
        val about = appSetting?.about
        // A null about becomes the text "null", which holds no marker, so cleanedResult stays
        // null.
        val result = about.toString()
        val index = result.indexOf("انسانی")
        var cleanedResult: String? = null
        if (index != -1) {
            // The marker is six characters long, so index + 6 starts right after it; for example,
            // a marker at index 10 gives the text from index 16 on.
            cleanedResult = result.substring(index + 6)
        }
        var builder: TextWithClickablePhoneNumber? = null
        var phoneNumber: ClickableSpan
        // The builder exists only while the fragment has a context and the support view was found;
        // without it, no span is set.
        if (context != null && support_txt != null) {
            builder = TextWithClickablePhoneNumber(requireContext(), support_txt!!)
        }
        // First run of digits in the about text
        var firstNumber: String? = null
        if (about != null) {
            // Digits are searched in the whole about text, both before and after the marker; "a
            // 021 b 44" yields 021 and 44, and only 021 is used.
            val phonenumbbersi = Pattern.compile("\\d+")
            val matchersi = phonenumbbersi.matcher(about)
            val phonelist = mutableListOf<String>()
            while (matchersi.find()) {
                val number = matchersi.group()
                phonelist.add(number)
            }
            firstNumber = phonelist.firstOrNull()
        }
        if (firstNumber != null) {
            val phonlist = about?.split(" ")

            var firstPhoneNumber = ""
            if (phonlist != null) {
                for (str in phonlist) {
                    if (str == firstNumber) {
                        firstPhoneNumber = str
                        break
                    }
                }
            }
            val numberIndex = about?.indexOf(firstNumber)
            var phone = firstPhoneNumber
            // firstNumber was found inside about, so numberIndex is non-null and not -1 here. The
            // substring starting there, with the number's length, is that same digit run, and it
            // becomes phone.
            if (numberIndex == null || numberIndex != -1) {
                val end = if (numberIndex != null) numberIndex + firstNumber.length else null
                var sub: String? = null
                if (about != null) {
                    sub = about.substring(numberIndex!!, end!!)
                }
                phone = sub.toString()
            }

            // Without the marker the layout's own text stays, as it does with no number.
            if (builder != null && cleanedResult != null) {
                val spannableString = SpannableStringBuilder(cleanedResult)

                // The span covers only the first occurrence of the number within the text after
                // the marker; a number only before the marker leaves the text without a span.
                val startIndex = cleanedResult.indexOf(phone)
                val endIndex = startIndex + phone.length

                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                phoneNumber = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        widget.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                    }
                }
                if (startIndex != -1) {
                    spannableString.setSpan(phoneNumber, startIndex, endIndex, 0)
                    spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
                    spannableString.setSpan(
                        android.text.style.ForegroundColorSpan(
                            builder.context.resources.getColor(android.R.color.holo_blue_dark)
                        ), startIndex, endIndex, 0
                    )
                }
                builder.textView.text = spannableString
                // LinkMovementMethod is what lets taps reach the ClickableSpan; the trimmed text
                // replaces the view's text even when no span was set.
                builder.textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        return v
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       img_back?.setOnClickListener { dismiss() }

        // dialog is null when the fragment is not shown as a dialog, and in that case the window
        // and full-screen setup are skipped.
        val mDialog: Dialog? = dialog
        if (mDialog != null) {
            val window = mDialog.window
            if (window != null) {
                initCustomWindow(window)
            }
        }
        if (mDialog != null) fullScreen(mDialog)
}

}
