/*
 * Switches the main screen between the map container and the navigation host as destinations
 * change: the dashboard shows the map, replays the icon animation and shows the hamburger icon,
 * while any other destination hides the map, shows the host fragment and turns that icon into a
 * forward arrow.
 */
package ir.nordetor.hamrazm

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class DashboardDestinationListener(private val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: android.os.Bundle?,
    ) {
        if (destination.id == R.id.dashboardFragment) {
            activity.binding?.mapContainer?.root?.visibility = View.VISIBLE
            activity.binding?.navHostFragment?.visibility = View.GONE
            activity.visibleIconsAnimationically()
            activity.binding?.imgHamburger?.setImageResource(R.drawable.ic_hamburger)
        } else {
            activity.binding?.imgHamburger?.setImageResource(R.drawable.baseline_arrow_forward_24)
            activity.binding?.mapContainer?.root?.visibility = View.GONE
            activity.binding?.navHostFragment?.visibility = View.VISIBLE
        }
    }
}
