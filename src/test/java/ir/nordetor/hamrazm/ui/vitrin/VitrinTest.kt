/*
 * Robolectric tests of the vitrin screen against a test server that each test instance starts and
 * stop() ends. openVitrin launches MainActivity, taps the vitrin tab and returns the shown
 * VitrinFragment's binding. showContent waits for the list's adapter, then measures and lays out
 * the root so that rows and slides exist as child views, which row and slide look up. The tests
 * check the server's rows and slides, where taps lead, and the toast shown when the server is
 * down.
 */
package ir.nordetor.hamrazm.ui.vitrin

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.currentFragment
import ir.nordetor.hamrazm.databinding.FragmentVitrinBinding
import ir.nordetor.hamrazm.databinding.ItemVitrinRowBinding
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VitrinTest {
    private val server = startServer()
    private lateinit var activity: MainActivity

    @After
    fun stop() = server.stop()

    private fun openVitrin(): FragmentVitrinBinding {
        // Reassigned on each call, so after a later openVitrin the assertions read the newly
        // launched activity.
        activity = launchMain()
        activity.binding!!.tvNavVitrin.performClick()
        idle()
        return (activity.currentFragment() as VitrinFragment).binding!!
    }

    private fun FragmentVitrinBinding.showContent() {
        waitFor { rvSlides.adapter != null }
        // Height spec 0 is UNSPECIFIED, so the root measures to its content before layout fixes it
        // at 1080 by 2400.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        root.layout(0, 0, 1080, 2400)
    }

    /**
     * Only laid-out rows are searched, and first throws when none has the title.
     */
    private fun FragmentVitrinBinding.row(title: String) = (0 until rvSlides.childCount).map { rvSlides.getChildAt(it) }
        .first { ItemVitrinRowBinding.bind(it).tvTitle.text == title }

    /**
     * Child 0 of slider is the ViewPager2, whose child 0 is its inner RecyclerView, so position
     * counts laid-out pages.
     */
    private fun FragmentVitrinBinding.slide(position: Int) =
        ((slider.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(position)

    @Test
    fun showsTheBannerSlidesAndRowsOfTheServer() {
        val binding = openVitrin()
        binding.showContent()
        assertEquals(listOf("ماموریت", "مرخصی", "اصلاح تردد", "کارکرد", "سایت سازمان"),
            (0 until binding.rvSlides.childCount).map { ItemVitrinRowBinding.bind(binding.rvSlides.getChildAt(it)).tvTitle.text })
        assertEquals(2, (binding.slider.getChildAt(0) as ViewPager2).adapter!!.itemCount)
        // the images come from the server's files, the first slide's once the pager shows it
        waitFor {
            idle()
            // startsWith lets anything follow each .png path.
            listOf("banner_news", "slide_report", "row_site").all { f -> server.log.any { it.startsWith("GET /files/$f.png") } }
        }
    }

    @Test
    fun inAppLinksOpenTheirScreenAndOtherLinksTheBrowser() {
        val binding = openVitrin()
        binding.showContent()
        binding.slide(0).performClick()
        idle()
        assertEquals(R.id.webViewFragment, activity.navController!!.currentDestination!!.id)
        assertEquals(View.GONE, activity.binding!!.actionBar.visibility)

        val next = openVitrin()
        next.showContent()
        next.row("ماموریت").performClick()
        idle()
        assertEquals(R.id.dailyMissionFragment, activity.navController!!.currentDestination!!.id)

        val last = openVitrin()
        last.showContent()
        last.banner.performClick()
        // The banner's link leaves the app, so it is checked as an ACTION_VIEW intent rather than
        // as a destination.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/news", intent.dataString)
    }

    @Test
    fun withTheServerDownAToastTellsIt() {
        // Stopped before the screen opens, so its first request fails.
        server.stop()
        openVitrin()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("عدم دریافت اطلاعات ویترین", (ShadowToast.getLatestToast().view as android.widget.TextView).text)
    }
}
