/*
 * Toggles the notifications screen: if the current fragment is not NotifItemsFragment it navigates
 * there, hides the action bar and shows the dashboard and arrow icons; if it is, it pops back,
 * shows the action bar again and restores the inbox and hamburger icons.
 */
package ir.nordetor.hamrazm

import android.view.View

import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.ui.notifItems.NotifItemsFragment
import ir.nordetor.hamrazm.util.getCurrentNavigationFragment
import ir.nordetor.hamrazm.util.ShowReportDataHolder

import org.greenrobot.eventbus.EventBus

class NotifItemsClickListener(private val activity: MainActivity) : View.OnClickListener {
    public override fun onClick(view: View?) {
        activity.setMainDate()
        val currentFragment = getCurrentNavigationFragment(activity.getSupportFragmentManager())
        // Compares the exact class, so a subclass of NotifItemsFragment counts as a different
        // screen.
        if (currentFragment?.javaClass != NotifItemsFragment::class.java) {
            activity.binding?.notifItems?.setImageResource(R.drawable.ic_nav_dashboard)
            EventBus.getDefault().post(Events.HideActionBarEvent())
            activity.setMainDate()
            activity.navController?.navigate(R.id.action_global_notifItemsFragment)
            activity.binding?.imgHamburger?.setImageResource(R.drawable.baseline_arrow_forward_24)
            // Opening the list from this button clears the isFromNotif flag held in
            // ShowReportDataHolder.
            ShowReportDataHolder.isFromNotif = false
        } else {
            activity.setMainDate()
            activity.binding?.imgHamburger?.setImageResource(R.drawable.ic_hamburger)
            activity.binding?.notifItems?.setImageResource(R.drawable.inbox)
            EventBus.getDefault().post(Events.ShowActionBarEvent())
            activity.navController?.popBackStack()
        }
    }
}
