/*
 * Shows a grid of request options in a dialog and passes the tapped RequestItem to callback after
 * dismissing itself. The type value picks the layout in onCreateView, the window size and gravity
 * in onStart, and the item list in onViewCreated, so any type other than 1, 2 or 3 throws. appName
 * changes the list for type 1 and fixes the grid at three columns. For types 2 and 3 the date
 * string read from bundle in onCreate is shown in onViewCreated, so bundle must hold "date" for
 * those types.
 */
package ir.nordetor.calendar.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.nordetor.calendar.R
import saman.zamani.persiandate.PersianDateFormat

class NewRequestDialog(
    // 1 opens the FAB dialog; 2 and 3 open the dialog for a picked date
    private val type: Int,
    private val bundle: Bundle,
    private val appName: Int,
    private val callback: (RequestItem) -> Unit
) :
    DialogFragment(),
    RequestClickListener {

    /**
     * Set only when bundle has a "date" string. It is read only for types 2 and 3, and reading it
     * while unset throws.
     */
    private lateinit var date: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle.getString("date")?.let { date = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Types 2 and 3 share the weekly layout; both must contain rv_requests and tv_date for
        // onViewCreated.
        return inflater.inflate(
            when (type) {
                1 -> R.layout.dialog_fab_new_request
                2 -> R.layout.dialog_weekly_new_request
                3 -> R.layout.dialog_weekly_new_request
                else -> throw NoWhenBranchMatchedException()
            }, container
        )
    }

    /**
     * The adapter calls this only for enabled items, so a disabled item never dismisses the dialog
     * or reaches callback.
     */
    override fun onRequestClick(item: RequestItem) {
        dialog?.dismiss()
        callback.invoke(item)

    }

    override fun onStart() {
        super.onStart()
        // For types 2 and 3 the width is 70% of the display width, so a 1080-pixel-wide display
        // gives 756. Type 1 keeps the default window size.
        when (type) {
            2, 3 -> {
                // With no dialog window this returns from onStart, which also skips the gravity,
                // background and animation steps below.
                val window = dialog?.window ?: return
                val displaySize = Point()
                (activity as Activity).windowManager.defaultDisplay.getSize(displaySize)
                val displayWidth = displaySize.x
                window.setLayout((displayWidth * 0.7).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
        val window = dialog?.window ?: return
        // Type 1 sits at the bottom centre and types 2 and 3 sit in the middle. The transparent
        // background replaces the window's default drawable.
        val gravity = when (type) {
            1 -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            2 -> Gravity.CENTER
            3 -> Gravity.CENTER
            else -> throw NoWhenBranchMatchedException()
        }
        window.setGravity(gravity)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.dialog_animation_fade)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = when (type) {
            1 -> {
                // Defaults to true when the key is absent. It only sets the vehicle item's enabled
                // flag, so the item stays visible but greyed out.
                val canSeeRequestVehicle = bundle.getBoolean("can_see_request_vehicle", true)
                // appName 2 leaves out the vehicle request, which gives three items instead of
                // four.
                if (appName == 2) {
                    arrayListOf(
                        RequestItem(
                            1,
                            R.string.request_daily_vacation,
                            R.drawable.ic_daily_vacation,
                            true
                        ),
                        RequestItem(
                            0,
                            R.string.request_daily_mission,
                            R.drawable.ic_daily_mission,
                            true
                        ),
                        RequestItem(
                            5,
                            R.string.request_time_correction,
                            R.drawable.ic_time_correction,
                            true
                        )
                    )
                } else {
                    arrayListOf(
                        RequestItem(
                            4,
                            R.string.request_request_vehicle,
                            R.drawable.ic_request_vehicle,
                            canSeeRequestVehicle
                        ),
                        RequestItem(
                            1,
                            R.string.request_daily_vacation,
                            R.drawable.ic_daily_vacation,
                            true
                        ),
                        RequestItem(
                            0,
                            R.string.request_daily_mission,
                            R.drawable.ic_daily_mission,
                            true
                        ),
                        RequestItem(
                            5,
                            R.string.request_time_correction,
                            R.drawable.ic_time_correction,
                            true
                        )
                    )
                }
            }
            // Type 2 offers hourly vacation and mission, while the else branch (type 3) offers the
            // daily ones. Both lead with time correction and use its alternate title string.
            2 -> {
                arrayListOf(
                    RequestItem(
                        5,
                        R.string.request_time_correction_,
                        R.drawable.ic_time_correction,
                        true
                    ),
                    RequestItem(
                        3,
                        R.string.request_hourly_vacation,
                        R.drawable.ic_daily_vacation,
                        true
                    ),
                    RequestItem(
                        2,
                        R.string.request_hourly_mission,
                        R.drawable.ic_daily_mission,
                        true
                    ),
                )
            }
            else -> {
                arrayListOf(
                    RequestItem(
                        5,
                        R.string.request_time_correction_,
                        R.drawable.ic_time_correction,
                        true
                    ),
                    RequestItem(
                        1,
                        R.string.request_daily_vacation,
                        R.drawable.ic_daily_vacation,
                        true
                    ),
                    RequestItem(
                        0,
                        R.string.request_daily_mission,
                        R.drawable.ic_daily_mission,
                        true
                    ),
                )
            }
        }

        val rv: RecyclerView = view.findViewById(R.id.rv_requests)
        // Each span count equals its list size (3 items on 3 columns, 4 on 4), so every list fills
        // a single row. reverseLayout sets where that row's items start.
        if (appName == 2) {
            rv.layoutManager = GridLayoutManager(rv.context, 3).apply {
                reverseLayout = true
            }
            rv.adapter = RequestItemAdapter(listener = this, data = data)
        } else {
            val spanCount = if (type == 1) 4 else 3
            rv.layoutManager = GridLayoutManager(rv.context, spanCount).apply {
                reverseLayout = true
            }
            rv.adapter = RequestItemAdapter(listener = this, data = data)
        }
        // The stored date is parsed with the "yyyy/MM/dd" pattern and shown again with the "j F Y"
        // pattern, so a string in any other shape will not parse as intended.
        if (type == 2 || type == 3) {
            val dateTextView: TextView = view.findViewById(R.id.tv_date)
            val format = PersianDateFormat("yyyy/MM/dd")
            val persianDate = format.parse(date, "yyyy/MM/dd")
            dateTextView.text = PersianDateFormat.format(persianDate, "j F Y")
        }
    }
}
