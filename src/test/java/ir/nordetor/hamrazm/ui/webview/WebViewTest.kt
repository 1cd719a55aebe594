/*
 * Robolectric tests of the WebViewFragment opened from the karkard tab, against a test server
 * whose panel address the app setting points at. openKarkard sets that setting, launches
 * MainActivity with a token, taps the tab and steps the main looper until the fragment's binding
 * exists. The tests check that the token user's panel cookie reaches CookieManager before the
 * panel loads, that Events.OnMainActivityMessage goes back inside the page before leaving to the
 * dashboard, and that a user without that cookie gets a toast and no page.
 */
package ir.nordetor.hamrazm.ui.webview

import android.os.Looper
import android.webkit.CookieManager
import android.widget.TextView
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.panelCookie

@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private val server = startServer()
    /**
     * The !! fails the test's construction when absolute gives null.
     */
    private val panel = server.absolute(server.state.settings.panelAddress)!!
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    private fun openKarkard(token: String): WebViewFragment {
        HamrazmApp.appSetting = AppSetting(null, null, null, null, null, null, null, panel)
        activity = launchMain(token = token)
        activity.binding!!.tvNavKarkard.performClick()
        // a task at a time, so that the panel's answer comes after this
        repeat(100) { if ((activity.currentFragment() as? WebViewFragment)?.binding == null) shadowOf(Looper.getMainLooper()).runOneTask() }
        return activity.currentFragment() as WebViewFragment
    }

    @Test
    fun loadsThePanelWithTheUsersCookieAndBackLeavesItsPagesFirst() {
        val webView = openKarkard("token-1001").binding!!.webView
        // the page is asked for only once its cookie is set
        repeat(1000) { if (shadowOf(webView).lastLoadedUrl == null) shadowOf(Looper.getMainLooper()).runOneTask().also { Thread.sleep(10) } }
        assertEquals(server.panelCookie(server.userOf("token-1001")!!), CookieManager.getInstance().getCookie(panel))
        assertEquals(panel, shadowOf(webView).lastLoadedUrl)

        // With canGoBack true the message must call goBack once and stay on karkardFragment; with
        // it false, below, it leaves to the dashboard.
        shadowOf(webView).setCanGoBack(true)
        EventBus.getDefault().postSticky(Events.OnMainActivityMessage())
        idle()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(R.id.karkardFragment, activity.navController!!.currentDestination!!.id)
        shadowOf(webView).setCanGoBack(false)
        EventBus.getDefault().postSticky(Events.OnMainActivityMessage())
        idle()
        assertEquals(R.id.dashboardFragment, activity.navController!!.currentDestination!!.id)
    }

    @Test
    fun aUserWithoutPanelCookieIsToldSo() {
        // The user at index 1 gets a token so that openKarkard launches as a user the test expects
        // to lack a panel cookie.
        server.state.users[1].token = "token-1002"
        val webView = openKarkard("token-1002").binding!!.webView
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("عدم دریافت کوکی", (ShadowToast.getLatestToast().view as TextView).text)
        assertNull(shadowOf(webView).lastLoadedUrl)
    }
}
