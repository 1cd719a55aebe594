/*
 * Update-check callback for the drawer. Only a missing update gives feedback, as a short toast
 * shown through the holder's activity; no network and a dismissed update do nothing.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.widget.Toast
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.util.UpdateCallback

class DrawerUpdateCallback(private val holder: DrawerHolder) : UpdateCallback {
    override fun updateNotAvailable() {
        Toast.makeText(holder.activiy, R.string.no_update_available, Toast.LENGTH_SHORT).show()
    }

    override fun internetNotAvailable() {
    }

    override fun updateDismissed() {
    }
}
