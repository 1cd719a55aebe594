package ir.nordetor.hamrazm

import ir.nordetor.calendar.ui.RequestItem

/** Opens the form of the kind tapped in the new-request menu, titled with the item's text. */
class MainActivityInitFabCallback(private val activity: MainActivity) : (RequestItem) -> Unit {
    override fun invoke(item: RequestItem) {
        val action = when (item.type) {
            0 -> R.id.action_global_dailyMissionFragment
            1 -> R.id.action_global_dailyVacationFragment
            4 -> R.id.action_global_requestVehicleFragment
            5 -> R.id.action_global_timeCorrectionFragment
            else -> return
        }
        activity.navigate(item.textRes, action)
    }
}
