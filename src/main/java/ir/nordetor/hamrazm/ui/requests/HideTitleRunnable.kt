/*
 * Runnable whose action depends on classId: 0 hides the title of the requests binding, 1 shows a
 * ContentLoadingProgressBar, and any other value has ProfileInstaller write its profile using the
 * target as a Context.
 */
package ir.nordetor.hamrazm.ui.requests

import android.content.Context
import android.view.View

import androidx.core.widget.ContentLoadingProgressBar
import androidx.profileinstaller.ProfileInstaller

import ir.nordetor.hamrazm.databinding.FragmentRequestsBinding

/**
 * The target is cast according to classId, so a mismatch throws ClassCastException only when run.
 */
class HideTitleRunnable(private val classId: Int, private val target: Any) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                target as FragmentRequestsBinding
                target.tvTitle.visibility = View.GONE
            }

            1 -> {
                target as ContentLoadingProgressBar
                target.visibility = View.VISIBLE
            }

            else -> {
                ProfileInstaller.writeProfile(target as Context)
            }
        }
    }

}
