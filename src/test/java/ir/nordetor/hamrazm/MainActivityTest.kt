/*
 * Robolectric tests of the main screen against a local stub server. They cover the dashboard
 * start, the notifications list and its errors, back and hamburger navigation, and the progress
 * overlay. Each test instance starts its own server and stops it afterwards. The tests launch
 * MainActivity with the default login token and drive the main looper by hand through idle and
 * waitFor.
 */
package ir.nordetor.hamrazm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.databinding.InboxNotifItemsBinding
import ir.nordetor.hamrazm.ui.notifItems.NotifItemsFragment
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import saman.zamani.persiandate.PersianDate
import saman.zamani.persiandate.PersianDateFormat
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes one instance per test method, so each test gets a fresh server. startServer
     * points the app at it before launchMain runs.
     */
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun opensOnTheDashboardWithItsIconsAndHint() {
        val binding = launchMain().binding!!
        // Runs the posted work so the dashboard has settled before its visibility is checked.
        idle()
        assertEquals(View.VISIBLE, binding.mapContainer.root.visibility)
        assertEquals(View.GONE, binding.navHostFragment.visibility)
        assertEquals(View.VISIBLE, binding.actionBar.visibility)
        assertEquals(View.VISIBLE, binding.imgHint.visibility)
    }

    @Test
    fun aLinkIntentWithoutAnAddressOpensNothing() {
        // The intent carries only the link type and no address, so the activity must start
        // nothing.
        val activity = launchMain(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("type", "link"))
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun notificationsIconListsTheUsersNotificationsAndASecondTapReturns() {
        val activity = launchMain()
        val binding = activity.binding!!
        binding.notifItems.performClick()
        idle()
        val list = (activity.currentFragment() as NotifItemsFragment).binding!!.rvNotif
        // The request has to reach the server before the list can fill.
        waitFor { server.log.any { it.startsWith("GET /rest/s1/notification") } }
        waitFor {
            // Advances the looper clock by two seconds each round, because the list is shown
            // through a delayed post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            list.adapter?.itemCount == 2
        }
        assertEquals(View.GONE, binding.mapContainer.root.visibility)
        // A measure and layout with fixed bounds make the RecyclerView create its child rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // newest first; the long title is cut to 40 characters until the row is opened
        val row = InboxNotifItemsBinding.bind(list.getChildAt(0))
        assertTrue(row.tvTitle.text.endsWith(" ..."))
        row.root.performClick()
        assertEquals("جلسه ماهانه کارکنان در سالن اجتماعات طبقه اول ساختمان مرکزی برگزار می‌شود", row.tvTitle.text)
        assertEquals(View.VISIBLE, row.expandable.visibility)
        // The second row shows no expandable part even after a click.
        val plain = InboxNotifItemsBinding.bind(list.getChildAt(1))
        plain.root.performClick()
        assertEquals(View.GONE, plain.expandable.visibility)

        binding.notifItems.performClick()
        idle()
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
        assertEquals(View.VISIBLE, binding.mapContainer.root.visibility)
    }

    @Test
    fun everyReturnToTheDashboardLeavesItsHeader() {
        val activity = launchMain()
        val binding = activity.binding!!
        // Back goes through the dispatcher, and idle then lets navigation and the header updates
        // run.
        val back = { activity.onBackPressedDispatcher.onBackPressed(); idle() }
        binding.notifItems.performClick()
        idle()
        back()
        // Leaving the notifications screen puts the inbox icon back.
        assertEquals(R.drawable.inbox, shadowOf(binding.notifItems.drawable).createdFromResId)
        binding.tvNavRequests.performClick()
        idle()
        // Entering full screen and then going back must still restore the date title, the header
        // and the action bar.
        EventBus.getDefault().post(Events.EnterFullScreen())
        back()
        // The title is today's Persian date, as day, month name and year.
        assertEquals(PersianDateFormat.format(PersianDate(), "j F Y"), binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.header.visibility)
        assertEquals(View.VISIBLE, binding.actionBar.visibility)
    }

    @Test
    fun notificationsThatCantBeFetchedSayItInTheirOwnWords() {
        val activity = launchMain()
        // Stopped before the tap, so the notification request fails.
        server.stop()
        activity.binding!!.notifItems.performClick()
        idle()
        val error = (activity.currentFragment() as NotifItemsFragment).binding!!.tvError
        // The failure arrives on another thread, so waitFor polls until the error text appears.
        waitFor { error.text == activity.getString(R.string.notif_receive_net_off) }
    }

    @Test
    fun hamburgerOpensTheDrawerOnTheDashboardAndGoesBackElsewhere() {
        val activity = launchMain()
        val binding = activity.binding!!
        binding.imgHamburger.performClick()
        // computeScroll steps the drawer's open animation until the drawer reports open.
        waitFor { binding.drawer.computeScroll(); binding.drawer.isDrawerOpen(GravityCompat.END) }
        // Closed without animation, so the next taps act on a settled drawer.
        binding.drawer.closeDrawer(GravityCompat.END, false)
        binding.tvNavVitrin.performClick()
        idle()
        binding.imgHamburger.performClick()
        idle()
        // Away from the dashboard, the hamburger goes back to it instead of opening the drawer.
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
        assertEquals(View.VISIBLE, binding.actionBar.visibility)
        binding.tvNavRequests.performClick()
        idle()
        binding.imgHamburger.performClick()
        idle()
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun progressBarShowsAndBlocksTouchesThenHides() {
        val activity = launchMain()
        EventBus.getDefault().post(Events.ToggleProgressBar(true))
        assertEquals(View.VISIBLE, activity.binding!!.cpr.visibility)
        // While the bar is shown, the window ignores touches through FLAG_NOT_TOUCHABLE.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0)
        EventBus.getDefault().post(Events.ToggleProgressBar(false))
        assertEquals(View.GONE, activity.binding!!.cpr.visibility)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
