/*
 * Scrolls the karnameh list back by one item, targeting the position just before the first visible
 * one.
 */
package ir.nordetor.hamrazm

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class KarnamehPrevClickListener(
    private val activity: MainActivity,
    private val layoutManager: LinearLayoutManager
) : View.OnClickListener {
    public override fun onClick(view: View?) {
        // Any failure of the scroll, such as at the start of the list, is swallowed.
        try {
            val rvKarnameh = activity.binding?.mapContainer?.rvKarnameh
            rvKarnameh?.smoothScrollToPosition(
                layoutManager.findFirstVisibleItemPosition() - 1
            )
        } catch (e: Throwable) {
        }
    }
}
