/*
 * Exercises MainActivity's navigation drawer against the local test server: the user's header and
 * avatar, the update, support and logout menu rows, avatar cropping and upload, and the what's-new
 * dialog. launch sets a logged-in user and starts the screen. Unless told otherwise, it first
 * marks the changes for 0.6.0 as shown. menu taps a row by index and idles. stop clears
 * HamrazmApp's user and appSetting as well as the server, since those are held on HamrazmApp
 * rather than on the test instance.
 */
package ir.nordetor.hamrazm.ui.drawer

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.CropResultCallback
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.ui.updateChanges.UpdateChangesDialogFragment
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.AppVersion
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val server = startServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is counted by onLogout only while logoutItemPostsTheLogout has the instance registered.
     */
    private var logouts = 0

    @After
    fun stop() {
        server.stop()
        HamrazmApp.user = null
        HamrazmApp.appSetting = null
    }

    private fun launch(changesShown: Boolean = true): MainActivity {
        // commit writes synchronously, so changes_shown is in place before the activity reads it,
        // and the what's-new dialog stays closed in tests that don't expect it.
        if (changesShown) context.getSharedPreferences("update", Context.MODE_PRIVATE).edit().putString("changes_shown", "0.6.0").commit()
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE)
        return launchMain()
    }

    /** Taps the drawer's menu row: 0 update, 1 support, 2 logout. */
    private fun MainActivity.menu(row: Int) {
        // Rows are picked by child position, so indexes 0, 1 and 2 must match the menu's order.
        binding!!.layoutDrawer.menuList.getChildAt(row).performClick()
        idle()
    }

    @Test
    fun drawerShowsTheUsersNameAndMobileAndEnlargesTheAvatar() {
        val activity = launch()
        val binding = activity.binding!!
        binding.imgHamburger.performClick()
        // Robolectric draws nothing, so the drawer's slide is stepped by hand
        waitFor { binding.drawer.computeScroll(); binding.drawer.isDrawerOpen(GravityCompat.END) }
        val drawer = binding.layoutDrawer
        // The name comes from the server, so the header is waited for rather than read at once.
        waitFor { drawer.tvName.text == "علی رضایی" }
        assertEquals("09120000001", drawer.tvMobile.text)
        // There are three rows: update, support and logout.
        assertEquals(3, drawer.menuList.childCount)
        drawer.imgAvatar.performClick()
        assertEquals(View.VISIBLE, drawer.bigImgAvatar.visibility)
        drawer.bigAvatarLayout.performClick()
        assertEquals(View.INVISIBLE, drawer.bigImgAvatar.visibility)
        // Closing the enlarged avatar restores the drawer's full opacity.
        assertEquals(1F, drawer.drawerParent.alpha)
    }

    @Test
    fun aMajmaUserAllowedVehiclesMayAskForOneThoughTheSettingsComeLast() {
        // User 1002 gets a token both on the server and locally, so requests go out as that user.
        server.state.users.first { it.userCode == "1002" }.token = "token-1002"
        CheckLoginTokenPref(context).checkLoginToken = "token-1002"
        HamrazmApp.user = User("1002", "token-1002", "09120000002", Sex.FEMALE)
        // The activity is only created until the profile name appears; start and resume then run,
        // so the settings arrive after the profile.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        waitFor { controller.get().binding!!.layoutDrawer.tvName.text == "مریم کریمی" }
        controller.start().resume()
        waitFor { HamrazmApp.appSetting != null }
        // The vehicle permission must still hold once the later settings are applied.
        assertTrue(HamrazmApp.user!!.canSeeRequestVehicle)
    }

    @Test
    fun updateShowsTheDialogWhenNewerWithoutCancelWhenMandatoryElseTheToast() {
        val activity = launch()
        val link = server.state.appVersion.link
        // The latest version 0.7.0 is newer than the installed one, but the minimum of 0.5.0 is
        // not, so the update is optional and cancel shows.
        server.state.appVersion = AppVersion("0.7.0", "0.5.0", link)
        activity.menu(0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.btn_cancel).visibility)
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        val download = shadowOf(activity).nextStartedActivity
        // Continue opens the download link in a VIEW intent.
        assertEquals(Intent.ACTION_VIEW to Uri.parse(link), download.action to download.data)
        dialog.findViewById<View>(R.id.close).performClick()
        // Closing the optional dialog leaves the activity running.
        assertTrue(!dialog.isShowing && !activity.isFinishing)

        // With the minimum raised to 0.7.0, the update is mandatory: cancel is gone and close
        // finishes the activity.
        server.state.appVersion = AppVersion("0.7.0", "0.7.0", link)
        activity.menu(0)
        waitFor { ShadowDialog.getLatestDialog() != dialog }
        val mandatory = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, mandatory.findViewById<View>(R.id.btn_cancel).visibility)
        mandatory.findViewById<View>(R.id.close).performClick()
        assertTrue(activity.isFinishing)

        // A latest version of 0.5.10 is not newer, so no dialog opens and only the no-update toast
        // appears.
        server.state.appVersion = AppVersion("0.5.10", "0.5.0", link)
        activity.menu(0)
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.no_update_available) }
    }

    @Test
    fun supportShowsTheAboutTextWithTheNumberDialable() {
        val about = server.state.settings.about
        // The setting is set directly, with the server's about text, so the support screen needs
        // no settings request.
        HamrazmApp.appSetting = AppSetting("N", "N", 200, "N", "N", about, 1, "panel")
        val activity = launch()
        activity.menu(1)
        val text = activity.drawerHolder!!.fullScreenDialog.requireView().findViewById<TextView>(R.id.support)
        // Only the part of the about text after the marker word is shown.
        assertEquals(about.substringAfter("انسانی"), text.text.toString())
        val spanned = text.text as Spanned
        val span = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        // The single clickable span covers exactly the phone number.
        assertEquals("02188776655", spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString())
        span.onClick(text)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:02188776655"), dial.action to dial.data)

        // a number only before the marker leaves the text after it without a link
        activity.drawerHolder!!.fullScreenDialog.dismiss()
        idle()
        HamrazmApp.appSetting = HamrazmApp.appSetting!!.copy(about = "021 منابع انسانی پشتیبانی")
        activity.menu(1)
        val plain = activity.drawerHolder!!.fullScreenDialog.requireView().findViewById<TextView>(R.id.support)
        assertEquals(" پشتیبانی", plain.text.toString())
    }

    @Test
    fun aCroppedAvatarIsUploadedAndShown() {
        val activity = launch()
        val drawer = activity.binding!!.layoutDrawer
        drawer.imgAvatar.performClick()
        drawer.bigImgAvatar.performClick()
        // Tapping the enlarged avatar starts the cropper for a result.
        assertEquals(CropImageActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        val picked = File(activity.filesDir, "picked.png")
        // A 7 by 5 PNG gives a known width to check on the avatar that is shown afterwards.
        picked.outputStream().use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The crop result goes straight to the callback, with a uri from the app's FileProvider
        // authority for the picked file.
        CropResultCallback(activity).onActivityResult(
            CropImageView.CropResult(null, null, null, FileProvider.getUriForFile(activity, "ir.nordetor.hamrazm.cropper.fileprovider", picked), null, FloatArray(0), null, null, 0, 1))
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.avatar_uploaded) }
        // The uploaded bytes must equal the file's and be stored under avatar_1001, and the
        // profile then points at files/avatar_1001.
        assertArrayEquals(picked.readBytes(), server.state.uploads["avatar_1001"])
        assertEquals("files/avatar_1001", server.state.profiles["1001"]!!.avatar)
        // A width of 7 shows that the drawable is the uploaded picture.
        assertEquals(7, (drawer.imgAvatar.drawable as BitmapDrawable).bitmap.width)
    }

    @Subscribe
    fun onLogout(event: Events.Logout) {
        logouts++
    }

    @Test
    fun logoutItemPostsTheLogout() {
        val activity = launch()
        // The instance is registered only around the tap, so only the logout row's event is
        // counted.
        EventBus.getDefault().register(this)
        try {
            activity.menu(2)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(1, logouts)
    }

    @Test
    fun whatsNewShowsTheInstalledVersionsChangesOnce() {
        // Without the marker, changes_shown is unset, so the what's-new dialog opens by itself.
        val activity = launch(changesShown = false)
        waitFor { activity.supportFragmentManager.findFragmentByTag("changes") != null }
        idle()
        val changes = activity.supportFragmentManager.findFragmentByTag("changes") as UpdateChangesDialogFragment
        assertEquals(2, changes.binding.recyclerViewUpdateChanges.adapter!!.itemCount)
        // a screen that Android makes again from its saved state shows the dialog with its list again
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        idle()
        val restored = again.supportFragmentManager.findFragmentByTag("changes") as UpdateChangesDialogFragment
        assertEquals(2, restored.binding.recyclerViewUpdateChanges.adapter!!.itemCount)
        // Dismissing must record the changes as shown, so the next launch neither opens the dialog
        // nor fetches the changes.
        restored.binding.btnDismiss.performClick()
        launch(changesShown = false)
        idle()
        // There is one changes request across all three screens: the restored screen did not fetch
        // again, and the launch after dismissal skipped the request.
        assertEquals(1, server.log.count { it.startsWith("GET /rest/s1/app/changes") })
    }
}
