// Stand-in for the ShimmerRecyclerView library (com.cooltechworks.views.shimmer), which the
// registry does not serve: only the members this app calls. Until hideShimmerAdapter() it shows
// a few grey placeholder rows where the list's data will appear.
package com.cooltechworks.views.shimmer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShimmerRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val shimmerAdapter = object : Adapter<ViewHolder>() {
        override fun getItemCount() = 3
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : ViewHolder(
            View(parent.context).apply {
                setBackgroundColor(Color.LTGRAY)
                layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48).apply { setMargins(16, 8, 16, 8) }
            }) {}
    }

    init {
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
        adapter = shimmerAdapter
    }

    /** Takes the placeholder rows away; the list's own adapter is set next. */
    fun hideShimmerAdapter() {
        if (adapter === shimmerAdapter) adapter = null
    }
}
