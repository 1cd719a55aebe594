/*
 * Shows calendar items in a horizontal RecyclerView that snaps one page at a time, centered in
 * this LinearLayout. Nothing is built until dataRetriever is assigned. Its setter creates the list
 * and an EndlessAdapter that uses the retriever and darkMode, then jumps to the middle position.
 * So darkMode must be set first.
 */
package ir.nordetor.calendar.ui.overview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import ir.nordetor.calendar.IDataRetriever
import ir.nordetor.calendar.widget.ItemOffsetDecoration

class OverviewCalendar: LinearLayout {

    /**
     * This is only created in the dataRetriever setter, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rv: RecyclerView
    var darkMode = false

    var dataRetriever: IDataRetriever? = null
        set(value) {
            field = value

            rv = RecyclerView(context)
            gravity = Gravity.CENTER
            rv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            addView(rv)

            // darkMode is read only here, so later changes to it never reach the adapter.
            endlessAdapter = EndlessAdapter(context, dataRetriever!!, darkMode)
            rv.adapter = endlessAdapter
            rv.addItemDecoration(ItemOffsetDecoration(context))

            // PagerSnapHelper makes every fling settle on a single item.
            val helper: SnapHelper = PagerSnapHelper()
            helper.attachToRecyclerView(rv)

            // Start in the middle so the list can be scrolled in both directions
            rv.scrollToPosition(Int.MAX_VALUE / 2)
        }

    lateinit var endlessAdapter: EndlessAdapter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * This constructor is for building the view in code with a chosen darkMode.
     */
    constructor(context: Context, darkMode: Boolean): super(context) {
        this.darkMode = darkMode
    }

}
