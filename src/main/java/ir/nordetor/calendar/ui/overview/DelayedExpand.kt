package ir.nordetor.calendar.ui.overview

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Brings the bottom sheet back up after it was hidden to show another day. */
class DelayedExpand(private val behavior: BottomSheetBehavior<View>) : Runnable {
    override fun run() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
