/*
 * Turns an Entering record into six paired time rows with a total, shows them in MainActivity's
 * entering list, then derives an entry status and refreshes the swipe button. A null record still
 * draws six "00:00" rows but skips the status step. Nothing runs unless the activity is started or
 * resumed, and the swipe sync happens only when the constructor flag asks for it.
 */
package ir.nordetor.hamrazm

import androidx.lifecycle.Lifecycle

import ir.nordetor.hamrazm.data.model.Entering
import ir.nordetor.hamrazm.data.model.StdEntering
import ir.nordetor.hamrazm.ui.dashboard.adapter.EnteringAdapter
import ir.nordetor.hamrazm.util.checkUserCheckLocation
import ir.nordetor.hamrazm.util.checkUserLocationIsRequired
import ir.nordetor.hamrazm.util.TimeUtil

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

// shows the entering times with their total and updates the swipe button
class EnteringUpdateCallback(private val activity: MainActivity, private val updateSwipeRequired: Boolean) :
    Function1<Entering?, Unit> {
    override fun invoke(it: Entering?) {
        // In the created, stopped or destroyed states the whole update is dropped, so the views
        // are only touched while the activity is visible.
        if (arrayListOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).contains(activity.lifecycle.currentState)) {
            // Fields tc1 to tc12 are taken in consecutive pairs, so tc1 and tc2 form the first row
            // and tc11 and tc12 the sixth; a null record or null field becomes "00:00".
            val enterings = listOf(
                StdEntering(it?.tc1 ?: "00:00", it?.tc2 ?: "00:00"),
                StdEntering(it?.tc3 ?: "00:00", it?.tc4 ?: "00:00"),
                StdEntering(it?.tc5 ?: "00:00", it?.tc6 ?: "00:00"),
                StdEntering(it?.tc7 ?: "00:00", it?.tc8 ?: "00:00"),
                StdEntering(it?.tc9  ?: "00:00", it?.tc10 ?: "00:00"),
                StdEntering(it?.tc11  ?: "00:00", it?.tc12  ?: "00:00"),
            )
            val diffs = listOf(
                enterings[0].diff(),
                enterings[1].diff(),
                enterings[2].diff(),
                enterings[3].diff(),
                enterings[4].diff(),
                enterings[5].diff(),
            )

            // The total starts empty and each row's diff is added in turn through TimeUtil.calc
            // with "+", folding the six diffs left to right into the one string the adapter shows.
            var total = ""
            for (i in diffs.indices) {
                total = TimeUtil.calc("+", total, diffs[i])
            }

            // The loading placeholder is hidden before the real adapter, wrapped for a fade-in,
            // takes its place.
            activity.binding?.mapContainer?.rvEntering?.hideShimmerAdapter()

            val adapter = EnteringAdapter(
                activity, enterings, total)

            activity.binding?.mapContainer?.rvEntering?.adapter = AlphaInAnimationAdapter(adapter)

            if (it != null) {
                // status depends on the first time slot that is empty or "00:00"
                EnteringStatusCallback(activity).invoke(
                    when {
                        // Example: with tc1 null or "00:00" the first branch matches and the
                        // status is 1; a record with all twelve fields filled falls through to
                        // else and is also 1.
                        it.tc1.isNullOrEmpty() || it.tc1 == "00:00" -> 1
                        it.tc2.isNullOrEmpty() || it.tc2 == "00:00" ->
                            if (it.tc1.isNullOrEmpty() && it.tc1 == "00:00") 1 else 0
                        it.tc3.isNullOrEmpty() || it.tc3 == "00:00" -> 1
                        it.tc4.isNullOrEmpty() || it.tc4 == "00:00" ->
                            if (it.tc3.isNullOrEmpty() && it.tc3 == "00:00") 1 else 0
                        it.tc5.isNullOrEmpty() || it.tc5 == "00:00" -> 1
                        it.tc6.isNullOrEmpty() || it.tc6 == "00:00" ->
                            if (it.tc5.isNullOrEmpty() && it.tc5 == "00:00") 1 else 0
                        it.tc7.isNullOrEmpty() || it.tc7 == "00:00" -> 1
                        it.tc8.isNullOrEmpty() || it.tc8 == "00:00" ->
                            if (it.tc7.isNullOrEmpty() && it.tc7 == "00:00") 1 else 0
                        it.tc9.isNullOrEmpty() || it.tc9 == "00:00" -> 1
                        it.tc10.isNullOrEmpty() || it.tc10 == "00:00" ->
                            if (it.tc9.isNullOrEmpty() && it.tc9 == "00:00") 1 else 0
                        it.tc11.isNullOrEmpty() || it.tc11 == "00:00" -> 1
                        it.tc12.isNullOrEmpty() || it.tc12 == "00:00" ->
                            if (it.tc11.isNullOrEmpty() && it.tc11 == "00:00") 1 else 0
                        else -> 1
                    }
                )
            }

            if (updateSwipeRequired)
                activity.binding?.mapContainer?.swipeable?.setCheckedAnimated(activity.currentSwipeableStatus, true, false)

            // Disable the swipe button when both location checks apply
            if (checkUserLocationIsRequired() && checkUserCheckLocation()) {
                // Nothing in this callback turns swiping back on once both location checks have
                // disabled it.
                activity.binding?.mapContainer?.swipeable?.setSwipeEnabled(false)
            }
        }
    }
}
