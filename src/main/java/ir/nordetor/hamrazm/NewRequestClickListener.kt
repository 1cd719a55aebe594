/*
 * Opens the new-request dialog under the fragment tag new, passing a callback built from the
 * activity.
 */
package ir.nordetor.hamrazm

import android.os.Bundle
import android.view.View

import ir.nordetor.calendar.ui.NewRequestDialog

class NewRequestClickListener(private val activity: MainActivity) : View.OnClickListener {
    public override fun onClick(view: View?) {
        NewRequestDialog(
            1,
            Bundle().apply {
                putBoolean(
                    "can_see_request_vehicle",
                    HamrazmApp.user?.canSeeRequestVehicle ?: true
                )
            },
            1,
            MainActivityInitFabCallback(activity)
        ).show(activity.getSupportFragmentManager(), "new")
    }
}
