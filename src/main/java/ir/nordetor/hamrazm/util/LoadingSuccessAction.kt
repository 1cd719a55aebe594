package ir.nordetor.hamrazm.util

import androidx.recyclerview.widget.RecyclerView

/** Hands over the adapter that shows a list's data once it has loaded. */
fun interface LoadingSuccessAction {
    fun adapter(): RecyclerView.Adapter<*>?
}
