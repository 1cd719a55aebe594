/*
 * Collects top-level helpers: Persian digit and query-string parsing, URL fragment rewriting,
 * Gregorian-to-Jalali date text, Alerter banners and toasts, list-state switching, window setup,
 * vibration and app-setting flags. Most functions stand alone. formatDateTime builds on format,
 * failRequestDialog and successRequestDialog both go through alertConfirm, and the loading*
 * extensions all delegate to DataHandler.showDifferentStateOfData with a DataResult ordinal.
 * alertConfirm relies on the shared Alerter singleton: its hide listener runs on every hide and
 * can post Events.CallBackButton to the default EventBus.
 */
package ir.nordetor.hamrazm.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.model.LatLng
import com.tapadoo.alerter.Alert
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import com.torvevo.arch.persiancalendar.datepicker.calendar.PersianCalendar
import fr.castorflex.android.circularprogressbar.CircularProgressBar
import ir.nordetor.hamrazm.BuildConfig
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.remote.getErrorResponse
import ir.nordetor.hamrazm.databinding.FragmentRequestsBinding
import ir.nordetor.hamrazm.databinding.NotifItemsFragmentBinding
import ir.nordetor.hamrazm.ui.notifItems.DataResult
import org.greenrobot.eventbus.EventBus
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
fun String.toEnglish(): String {
    var str = this
    //convert Persian number into English number
    val persianNumbers: Array<String> = arrayOf(
        "\u06F0",
        "\u06F1",
        "\u06F2",
        "\u06F3",
        "\u06F4",
        "\u06F5",
        "\u06F6",
        "\u06F7",
        "\u06F8",
        "\u06F9"
    )
    // Index i holds the Persian digit with value i, so each one is swapped for the ASCII digit i;
    // every other character is left unchanged.
    for (i in 0..9) {
        str = str.replace(persianNumbers[i], i.toString())
    }
    return str
}

/**
 * Splits on "&", then splits each pair at its first "=" only, so "a=b=c" maps a to "b=c" and a
 * bare "flag" maps to "". Both sides are URL-decoded, so "+" becomes a space. Empty keys are
 * skipped, and a repeated key keeps its first position but takes the last value.
 */
fun String.decodeQueryString(): LinkedHashMap<String, String> {
    return try {
        val map = LinkedHashMap<String, String>()
        val params = this.split("&".toRegex()).toTypedArray()
        for (param in params) {
            val splitPattern: Array<String> = param.split("=".toRegex(), 2).toTypedArray()
            val key = URLDecoder.decode(splitPattern[0], "UTF-8")
            var value = ""
            if (splitPattern.size > 1) {
                value = URLDecoder.decode(splitPattern[1], "UTF-8")
            }
            if (key.isNotEmpty()) {
                map[key] = value
            }
        }
        map
    } catch (e: UnsupportedEncodingException) {
        // UTF-8 is always available on the JVM, so this wrap is not expected to run; a malformed
        // escape such as "%zz" throws IllegalArgumentException from URLDecoder and is not caught
        // here.
        throw IllegalStateException(e)
    }
}

fun String.modifyUrlAndAddSegment(): String {
    // Split the URL into the base and fragment parts
    val baseUrl = this.substringBefore("#")
    // Without a "#", both substringBefore and substringAfter return the whole string, so the
    // segments are taken from the whole input and appended after a new "#".
    val fragment = this.substringAfter("#")

    // Remove the first segment from the fragment and keep the rest
    val segments = fragment.split("/").drop(1)

    // Remove the last two parts from the fragment
    val finalSegments = segments.dropLast(2)

    // Reconstruct the fragment with remaining segments
    val modifiedFragment = finalSegments.joinToString("/")

    // Combine the base URL with the new fragment
    val updatedUrl = "$baseUrl#$modifiedFragment/task"

    return updatedUrl
}

fun PersianCalendar.toPersianDateTime(): PersianDate {
    // Carries over only the instant, in epoch milliseconds.
    return PersianDate(this.timeInMillis)
}

fun Date.format(format: String): String {
    // A new SimpleDateFormat is built on each call with the default locale and time zone, so no
    // formatter state is shared between threads.
    val formatter = SimpleDateFormat(format)
    return formatter.format(this)
}

fun Date.formatDateTime(format: String = "yyyy-MM-dd HH:mm") = this.format(format)

/**
 * Shows a 3-second banner that is green on success and red otherwise, can be swiped away, and uses
 * the app font with end-aligned text; the font lookup uses !!, so a missing font throws.
 */
fun alert(activity: Activity, title: String, text: String, success: Boolean) {
    val typeface = ResourcesCompat.getFont(activity, R.font.iransans)!!
    val color = if (success) R.color.green_500 else R.color.red_500

    Alerter.create(activity).apply {
        setTitle(title)
        setText(text)
        setBackgroundColorRes(color)
        setDuration(3000)
        enableSwipeToDismiss()
    }.apply {
        setTitleTypeface(typeface)
        setTextTypeface(typeface)
        setContentGravity(Gravity.END)
    }.show()
}

/**
 * A duration of 0 or less keeps the banner until it is dismissed; otherwise it hides after
 * duration milliseconds. The confirm button only runs confirm and leaves the banner open, while
 * the cancel button runs cancel and then hides it. ready receives the shown Alert only when show
 * returns one.
 */
fun Activity.alertConfirm(
    title: String,
    text: String,
    color: Int,
    ready: (Alert) -> Unit = {},
    confirm: () -> Unit = {},
    cancel: () -> Unit = {},
    showConfirm: Boolean = true,
    showCancel: Boolean = true,
    postCallback: Boolean = false,
    confirmText: String = "تایید",
    cancelText: String = "بستن",
    duration: Long = 0,
) {
    val typeface = ResourcesCompat.getFont(this, R.font.iransans)!!
    // Runs on every hide, whether by timeout, dismissal or the cancel button, so with postCallback
    // true each hide posts Events.CallBackButton, whichever way the banner closed.
    val cancelable = Runnable {
        Alerter.hide()
        if (postCallback)
            EventBus.getDefault().post(Events.CallBackButton())
    }

    Alerter.create(this).apply {
        setTitle(title)
        setText(text)
        setBackgroundColorInt(color)
        setTitleTypeface(typeface)
        setTextTypeface(typeface)
        setButtonTypeface(typeface)
        setContentGravity(Gravity.END)
        setDuration(duration)
        val isDurationInfinite = duration <= 0
        enableInfiniteDuration(isDurationInfinite)
        setDismissable(true)
        setOnHideListener(object : OnHideAlertListener {
            override fun onHide() {
                cancelable.run()
            }
        })
        if (showCancel)
            addButton(
                cancelText,
                onClick = RunOnClickListener(
                    Runnable {
                        cancel()
                        // The hide runs cancelable through the hide listener.
                        Alerter.hide()
                    }
                ))
        if (showConfirm)
            addButton(confirmText, onClick = RunOnClickListener { confirm() })
    }.show()?.let {
        ready(it)
    }

}

/**
 * Collects leaf views depth-first in child order. ViewGroups themselves are never added, so an
 * empty ViewGroup contributes nothing and a plain View as root yields a one-element list.
 */
fun getAllChildren(view: View): ArrayList<View?> {
    val result = ArrayList<View?>()
    if (view !is ViewGroup) {
        result.add(view)
        return result
    }
    for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)
        result.addAll(getAllChildren(child))
    }
    return result
}

fun <T : Throwable> T.resolveMessage(context: Context): String {
    val errorResponse = this.getErrorResponse()
    // The backend description is used only when fromBackend() is true, and then it must be
    // non-null or !! throws; any other error maps to the generic error_500 string.
    return if (errorResponse.fromBackend())
        errorResponse.description!!
    else
        context.getString(R.string.error_500)
}

/**
 * Shows the empty state by passing DataResult.Empty's ordinal with no RecyclerView, list or
 * adapter; loadingNotifEmpty and loadingError differ only in the ordinal they pass.
 */
fun FragmentRequestsBinding.loadingEmpty(
    context: Context,
    animation: LottieAnimationView,
    progressBar: CircularProgressBar,
    textView: AppCompatTextView
) {
    DataHandler.showDifferentStateOfData(
        context, animation, progressBar, null,
        null,
        DataResult.Empty.ordinal,
        null, textView
    )
}

fun NotifItemsFragmentBinding.loadingNotifEmpty(
    context: Context,
    animation: LottieAnimationView,
    progressBar: CircularProgressBar,
    textView: AppCompatTextView
) {
    DataHandler.showDifferentStateOfData(
        context, animation, progressBar, null,
        null,
        DataResult.NotifEmpty.ordinal,
        null, textView
    )
}

fun ViewBinding.loadingError(
    context: Context,
    animation: LottieAnimationView,
    progressBar: CircularProgressBar,
    textView: AppCompatTextView
) {
    DataHandler.showDifferentStateOfData(
        context, animation, progressBar, null,
        null,
        DataResult.Error.ordinal,
        null, textView
    )
}

/**
 * The adapter is built once from the list and userid (or "" when userid is null) and handed to
 * DataHandler through a lambda that returns it. A null list, a null adapterProvider or a provider
 * returning null each throw IllegalArgumentException; an empty list still counts as Success.
 */
fun <T> ViewBinding.loadingSuccess(
    context: Context,
    animation: LottieAnimationView,
    progressBar: CircularProgressBar,
    recyclerView: RecyclerView? = null,
    list: List<T>? = emptyList(),
    userid: String? = null,
    adapterProvider: ((Pair<List<T>, String>) -> RecyclerView.Adapter<*>?)?,
) {
    list?.also {
        val mAdapter = adapterProvider?.let { it(Pair(list, userid ?: "")) }
        if (mAdapter == null) {
            throw IllegalArgumentException("Adapter creator must be provided.")
        }
        DataHandler.showDifferentStateOfData(
            context, animation, progressBar,
            recyclerView,
            list,
            DataResult.Success.ordinal,
            { mAdapter })
    } ?: throw IllegalArgumentException("Adapter creator must be provided.")
}

fun showWidget(context: Context, view: View) {
    view.isVisible = true
}

/**
 * isVisible = false sets View.GONE, so the view also gives up its layout space.
 */
fun Context.goneWidget(view: View) {
    view.isVisible = false
}

fun calculateFromDate(baseDate: PersianDate, dayOfMonth: Int, currentDate: PersianDate): PersianDate {
    // Example: dayOfMonth 25 gives a cutoff of 25 when BuildConfig.Calender is true and 5
    // otherwise; with a cutoff of 5, a current day of 3 takes the first branch and a day of 10
    // takes the second.
    val cutoffDay = if (BuildConfig.Calender) dayOfMonth else dayOfMonth - 20
    var date = baseDate
    // On or before the cutoff, the caller's baseDate object is the one adjusted and returned. After
    // the cutoff, a new PersianDate for now is used instead.
    if (currentDate.shDay <= cutoffDay) {
        date.addDate(-1, 0L)
        date.setShDay(cutoffDay)
    } else {
        date = PersianDate()
        date.setShDay(cutoffDay)
    }
    return date
}

/**
 * Returns the first child fragment of the primary navigation fragment. The result is null only
 * when one of the links is null, while an empty fragment list makes first() throw
 * NoSuchElementException.
 */
fun getCurrentNavigationFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.first()

fun getDefaultLatLng(context: Context) = LatLng(
    context.resources.getString(R.string.default_map_lat).toDouble(),
    context.resources.getString(R.string.default_map_lng).toDouble()
)

/**
 * Expects ISO yyyy-MM-dd text and returns true when start is on or before end, so equal dates give
 * true; other formats throw DateTimeParseException.
 */
fun compareGregorianDate(startDate: String, endDate: String): Boolean {
    val start = LocalDate.parse(startDate)
    val end = LocalDate.parse(endDate)
    return !start.isAfter(end)
}

/**
 * Joins with a comma and no space, so 35.7 and 51.4 become "35.7,51.4".
 */
fun toJoinedString(pair: LatLng) =
    "${pair.latitude},${pair.longitude}"

fun initCustomWindow(window: Window) {
    window.attributes?.height = MATCH_PARENT
    window.attributes?.width = MATCH_PARENT
    window.setBackgroundDrawableResource(android.R.color.transparent)
    window.decorView.setPadding(0, 0, 0, 0)

    val layoutParams = window.attributes
    layoutParams.gravity = Gravity.CENTER
    layoutParams.y = 0 //y position
    layoutParams.x = 0
    // Assigning back goes through Window.setAttributes, which pushes the edited values to the
    // window; changing the returned object alone does not.
    window.attributes = layoutParams
}

fun removeAllQueryParams(url: String): String {
    val parts = url.split("#")
    if (parts.size < 2) {
        return url  // No fragment identifier, return the original URL
    }
    val base = parts[0]
    val fragmentParts = parts[1]
    val fragmentPath = fragmentParts.substringBefore("?")
    return "$base#$fragmentPath"
}

/**
 * Removes backslashes, square brackets and double quotes anywhere in the text, so an escaped array
 * like [\"a\",\"b\"] becomes a,b; commas and spaces stay.
 */
fun String.toCommaSeparatedDates(): String {
    return this
        .replace("\\", "")
        .replace("[", "")
        .replace("]", "")
        .replace("\"", "")
}

/**
 * The field text must match yyyy-MM-dd for PersianDateFormat.parse.
 */
fun EditText.getPersianDate(): PersianDate = PersianDateFormat()
    .parse(text.toString(), "yyyy-MM-dd")

/**
 * Shows a red, 3-second banner that has only the close button and the message from resolveMessage.
 */
fun failRequestDialog(failure: Throwable, activity: Activity?) {
    val color = activity?.let {
        ContextCompat.getColor(it, R.color.red_400)
    }
    // With a null activity, color is null and this safe call skips alertConfirm together with its
    // arguments, so the !! never runs and nothing is shown.
    activity?.alertConfirm(
        title = "اطلاع رسانی",
        text = failure.resolveMessage(activity),
        color = color!!,
        duration = 3000,
        showConfirm = false
    )
}

/**
 * Posts Events.CallBackButton before the banner appears and does not pass postCallback on, so
 * hiding the banner posts nothing more. The receiver must be an Activity, or the cast throws
 * ClassCastException.
 */
fun Context.successRequestDialog(text: String, postCallback: Boolean) {
    if (postCallback)
        EventBus.getDefault().post(Events.CallBackButton())
    (this as Activity).alertConfirm(
        title = "اطلاع رسانی",
        text = text,
        color = ContextCompat.getColor(this, R.color.green_300),
        showCancel = true,
        duration = 3000,
        showConfirm = false
    )
}

fun showShortToast(context: Context, txt: String) {
    Toast.makeText(context, txt, Toast.LENGTH_SHORT).show()
}

/**
 * Uses LENGTH_LONG, unlike showShortToast.
 */
fun Context.toast(@StringRes res: Int) =
    Toast.makeText(this, res, Toast.LENGTH_LONG).show()

// Shows a long toast with a rounded, semi-transparent white background
fun Fragment.toast(message: String?) {
    // Returns without showing anything when the fragment is not attached to a context.
    val ctx = context ?: return
    val textView = TextView(ctx).apply {
        text = message
        setTextColor(Color.BLACK)
        textSize = 14f
        // The padding, corner radius and 120 y-offset are raw pixels, not dp, so the toast looks
        // smaller on denser screens.
        setPadding(32, 16, 32, 16)
        maxLines = Int.MAX_VALUE
        ellipsize = null
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
    val background = GradientDrawable().apply {
        cornerRadius = 24f
        setColor(Color.parseColor("#CCFFFFFF"))
    }
    textView.background = background
    Toast(ctx).apply {
        duration = Toast.LENGTH_LONG
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 120)
        view = textView
    }.show()
}

@SuppressLint("SimpleDateFormat")
fun String.toJalaliDateTimeWithSpaceBetween(): String {
    // Expects "date time" with a single space. The yyyy-MM-dd part is read in the default time
    // zone and rewritten as Jalali "Y/m/d", and the time part is appended unchanged after " - ".
    // Text without a space throws IndexOutOfBoundsException at splitStringDate[1].
    val splitStringDate = this.split(" ")
    val stringDate = splitStringDate[0]
    val stringTime = splitStringDate[1]
    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val date = inputFormat.parse(stringDate) ?: return this
    val milliseconds: Long = date.time
    val calendar = PersianDate(milliseconds)
    val fmt = PersianDateFormat("Y/m/d")
    return fmt.format(calendar) + " - " + stringTime
}

@SuppressLint("SimpleDateFormat")
fun String?.toJalaliDate(): String {
    if (this.isNullOrEmpty())
        return "-"

    var finalDate =
        "-"
    // The text must be yyyy-MM-dd'T'HH:mm:ss followed by a literal Z and is read as UTC.
    // Fractional seconds or a numeric offset fail to parse, and any failure returns "-".
    try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(this) ?: return "-"
        val milliseconds: Long = date.time
        val calendar = PersianDate(milliseconds)
        val fmt = PersianDateFormat("Y/m/d")
        finalDate = fmt.format(calendar)
    } catch (_: Exception) {
    }
    return finalDate
}

@SuppressLint("SimpleDateFormat")
fun String.parseAndConvertDates(): String {
    // Turns a JSON-like array of yyyy-MM-dd strings into Jalali dates joined by " , ". Unparseable
    // entries are dropped one by one, so ["x"] gives "", "[]" returns "" early, and any other
    // failure also yields "". Because parse(String) may stop before the end, an entry with text
    // after the date still converts.
    return try {
        // Clean the dates string by removing any brackets and quotes
        val cleanedDates = this.trim()
            .removePrefix("[")
            .removeSuffix("]")
            .replace("\"", "")
            .trim()

        // Check if there are any dates after cleaning
        if (cleanedDates.isEmpty()) {
            return ""
        }

        // Split the cleaned string by commas
        val dates = cleanedDates.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        // Formatter to parse and convert date
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val persianFormatter = PersianDateFormat("Y/m/d")

        // Convert each date to Jalali date
        val persianDates = dates.mapNotNull { date ->
            try {
                val parsedDate = formatter.parse(date)
                parsedDate?.let {
                    persianFormatter.format(PersianDate(it.time))
                }
            } catch (e: Exception) {
                null
            }
        }

        // Join the Jalali dates with a comma and space
        persianDates.joinToString(" , ")
    } catch (_: Exception) {
        ""
    }
}

inline fun Context.vibrate() {

    // Vibrates once for 200 ms, using VibrationEffect with the default amplitude on API 26 and
    // above and the older vibrate(long) below; the app needs the VIBRATE permission.
    val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(200)
    }
}

fun fullScreen(dialog: Dialog) {
    dialog.window?.apply {
        // When the window lacks FLAG_FULLSCREEN, FLAG_LAYOUT_NO_LIMITS is added so the window may
        // lay out beyond the screen bounds; otherwise that flag is cleared.
        if (attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0) {
            attributes = attributes
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } else {
            attributes = attributes
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}

fun checkUserLocationIsRequired(): Boolean {
    // True only when appSetting exists and requiredLocation is exactly "Y"; a null setting or any
    // other value, including "y", gives false.
    val appSetting =HamrazmApp.appSetting
    return appSetting?.requiredLocation == "Y"
}

fun checkUserCheckLocation(): Boolean {
    // Same rule as checkUserLocationIsRequired, applied to locationCheck.
    val appSetting =HamrazmApp.appSetting
    return appSetting?.locationCheck == "Y"
}
