// Stand-in for the Alerter library (com.tapadoo.alerter), which the registry does not serve:
// only the members this app calls. An alert is a coloured panel with a title, a text and
// optional buttons, laid over the top of the activity's window until its duration ends, it is
// tapped (when dismissable) or Alerter.hide() is called.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

fun interface OnHideAlertListener {
    fun onHide()
}

/** The shown alert: a vertical panel holding the title, the text and the buttons. */
class Alert(activity: Activity) : LinearLayout(activity) {
    val title = TextView(activity).apply { setTextColor(Color.WHITE); textSize = 16f }
    val text = TextView(activity).apply { setTextColor(Color.WHITE) }
    val buttons = LinearLayout(activity)
    var onHideListener: OnHideAlertListener? = null

    init {
        orientation = VERTICAL
        setPadding(32, 48, 32, 24)
        addView(title)
        addView(text)
        addView(buttons)
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
        onHideListener?.onHide()
    }
}

class Alerter private constructor(private val activity: Activity) {
    private val alert = Alert(activity)
    private var duration = 3000L
    private var infinite = false
    private var dismissable = true
    private var buttonTypeface: Typeface? = null

    fun setTitle(title: String) = apply { alert.title.text = title }
    fun setText(text: String) = apply { alert.text.text = text }
    fun setBackgroundColorRes(colorRes: Int) = setBackgroundColorInt(ContextCompat.getColor(activity, colorRes))
    fun setBackgroundColorInt(color: Int) = apply { alert.setBackgroundColor(color) }
    fun setDuration(milliseconds: Long) = apply { duration = milliseconds }
    fun enableInfiniteDuration(infiniteDuration: Boolean) = apply { infinite = infiniteDuration }
    fun setDismissable(dismissable: Boolean) = apply { this.dismissable = dismissable }
    fun enableSwipeToDismiss() = apply { dismissable = true }
    fun setTitleTypeface(typeface: Typeface) = apply { alert.title.typeface = typeface }
    fun setTextTypeface(typeface: Typeface) = apply { alert.text.typeface = typeface }
    fun setButtonTypeface(typeface: Typeface) = apply { buttonTypeface = typeface }
    fun setContentGravity(gravity: Int) = apply {
        alert.title.gravity = gravity
        alert.text.gravity = gravity
        alert.buttons.gravity = gravity
    }
    fun setOnHideListener(listener: OnHideAlertListener) = apply { alert.onHideListener = listener }

    fun addButton(text: CharSequence, onClick: android.view.View.OnClickListener) = apply {
        alert.buttons.addView(Button(activity).apply {
            this.text = text
            buttonTypeface?.let { typeface = it }
            setOnClickListener(onClick)
        })
    }

    /** Shows the alert in place of the one shown before; null when the activity has no window. */
    fun show(): Alert? {
        val decor = activity.window?.decorView as? ViewGroup ?: return null
        hide()
        if (dismissable) alert.setOnClickListener { hide() }
        decor.addView(alert, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        current = alert
        if (!infinite && duration > 0) {
            val shown = alert
            Handler(Looper.getMainLooper()).postDelayed({ if (current === shown) hide() }, duration)
        }
        return alert
    }

    companion object {
        private var current: Alert? = null

        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)

        /** Hides the alert on show, if any. */
        @JvmStatic
        fun hide() {
            val alert = current ?: return
            current = null
            alert.hide()
        }
    }
}
