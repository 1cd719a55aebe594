package ir.nordetor.hamrazm.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Posted with a delay: puts the adapter holding the data on the list and shows it.
 */
class ShowDataRunnable(
    private val recyclerView: RecyclerView?,
    private val data: Any?,
    private val action: LoadingSuccessAction,
) : Runnable {
    override fun run() {
        recyclerView?.adapter = action.adapter()
        recyclerView?.visibility = View.VISIBLE
    }
}
