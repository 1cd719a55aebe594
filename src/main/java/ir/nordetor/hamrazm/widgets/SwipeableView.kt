/*
 * A drag switch. The button follows the finger along the track, and on release the distance from
 * the end it started at decides the toggle. The checked state sets the label and background. Calls
 * made in code can skip the animation and the notification.
 */
package ir.nordetor.hamrazm.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.databinding.WidgetSwipeableBinding
import kotlin.math.abs

/**
 * The clock-in/out switch: dragging the sliding button past the middle of the track toggles it
 * (checked = the user is in) and tells onCheckedChange; a shorter drag slides it back.
 */
@SuppressLint("ClickableViewAccessibility")
class SwipeableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = WidgetSwipeableBinding.inflate(LayoutInflater.from(context), this, true)
    var isChecked = false
        private set
    /**
     * Called only when notify is true: after a drag that toggled, or a setCheckedAnimated call
     * that asks for it.
     */
    var onCheckedChange: ((Boolean) -> Unit)? = null
    private var swipeEnabled = true
    private var downX = 0f

    /** The button's offset at the checked end; negative in right-to-left layouts. */
    private val end get() = (width - binding.slidingButtonFr.width).toFloat() * if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1

    init {
        show()
        binding.slidingButtonFr.setOnTouchListener { button, event ->
            if (!swipeEnabled) return@setOnTouchListener false
            val from = if (isChecked) end else 0f
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downX = event.rawX
                MotionEvent.ACTION_MOVE ->
                    button.translationX = (from + event.rawX - downX).coerceIn(minOf(0f, end), maxOf(0f, end))
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Example: a width of 300 and a button of 60 give an end of 240, so a drag of
                    // more than 120 toggles. A zero end, as before layout, never toggles.
                    val toggled = end != 0f && abs(button.translationX - from) > abs(end) / 2
                    // Animates to the new end or back to the old one, so a short drag springs
                    // back.
                    setCheckedAnimated(isChecked != toggled, true, toggled)
                }
            }
            // Consumes every event while enabled, so the move and up events keep arriving.
            true
        }
    }

    fun setCheckedAnimated(checked: Boolean, animate: Boolean, notify: Boolean) {
        isChecked = checked
        binding.slidingButtonFr.animate().translationX(if (checked) end else 0f).setDuration(if (animate) 200L else 0L).start()
        show()
        if (notify) onCheckedChange?.invoke(checked)
    }

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
    }

    private fun show() {
        binding.tvSwipe.setText(if (isChecked) R.string.swipe_to_exit else R.string.swipe_to_enter)
        binding.root.setBackgroundResource(if (isChecked) R.color.entering_exit else R.color.entering_enter)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted so that end uses the finished width. It keeps the button at its end after a
        // resize.
        post { binding.slidingButtonFr.translationX = if (isChecked) end else 0f }
    }
}
