/*
 * Keeps the refresh gesture from taking over horizontal drags. Once a move leans sideways, nothing
 * more of that gesture is intercepted.
 */
package ir.nordetor.hamrazm.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

/** A SwipeRefreshLayout that leaves sideways drags to its child (the page scrolls instead of refreshing). */
class OnlyVerticalSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    /**
     * The smallest move, in pixels, that counts as a drag on this display.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f
    private var sideways = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                sideways = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - startX)
                // Example: a move of 30 px across and 10 px down, with a slop of 16, marks the
                // gesture sideways until the next down.
                if (dx > touchSlop && dx > abs(event.y - startY)) sideways = true
            }
        }
        return !sideways && super.onInterceptTouchEvent(event)
    }
}
