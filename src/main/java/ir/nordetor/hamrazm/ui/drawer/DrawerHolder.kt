/*
 * Groups what drawer code shares: the host activity, the drawer layout and its binding (both
 * nullable), one support dialog created along with the holder, and the menu entries.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.app.Activity
import androidx.drawerlayout.widget.DrawerLayout
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.databinding.LayoutDrawerBinding

class DrawerHolder(val activiy: Activity, val drawer: DrawerLayout?, val drawerBinding: LayoutDrawerBinding?){
    val fullScreenDialog : SupportFullScreenDialogFragment = SupportFullScreenDialogFragment()
    /**
     * Entries carry the fixed ids 4 to 6, each with a label string and an icon.
     */
    val menuItems = arrayListOf(
        DrawerItem(id = 4, R.string.drawer_item_update, R.drawable.ic_drawer_contact),
        DrawerItem(id = 5, R.string.drawer_item_support, R.drawable.ic_drawer_support),
        DrawerItem(id = 6, R.string.drawer_item_logout, R.drawable.ic_drawer_logout)
    )
}
