/*
 * Runnable that hides the given progress bar through goneWidget; DataHandler posts it with a
 * delay.
 */
package ir.nordetor.hamrazm.util

import android.content.Context
import fr.castorflex.android.circularprogressbar.CircularProgressBar

class HideBarRunnable(val context: Context, val bar: CircularProgressBar) : Runnable {

    override fun run() {
        context.goneWidget(bar)
    }

}
