/*
 * Gives each RecyclerView item the same margin on all four sides, so neighbouring items end up two
 * offsets apart.
 */
package ir.nordetor.calendar.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of 4dp around every item. */
class ItemOffsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Truncated to whole pixels: at density 2.75 this is 11.
     */
    private val offset = (4 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(offset, offset, offset, offset)
    }
}
