/*
 * Runs the LoginActivity flow under Robolectric against a local server that each test instance
 * starts and stop() shuts down. The flow has a mobile step and then a code step, and the current
 * step is read from the nav host's primary navigation fragment. Tests type into the step's binding
 * and then poll with waitFor until the asynchronous reply changes the screen. The results are
 * checked in three places: the token in CheckLoginTokenPref, the process-wide HamrazmApp.user, and
 * the activity started next. The server's state supplies valid codes and users, and its log shows
 * which calls were sent.
 */
package ir.nordetor.hamrazm.ui.login

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.tapadoo.alerter.Alert
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.launchMain
import ir.nordetor.hamrazm.ui.login.steps.LoginCodeFragment
import ir.nordetor.hamrazm.ui.login.steps.LoginMobileFragment
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Field initializers run once per test instance, so each test gets its own server; stop() ends
     * it after the test.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is the same preference the activity reads, so a token written here before launch()
     * decides whether login is skipped.
     */
    private val pref = CheckLoginTokenPref(app)

    @Before
    fun noUser() {
        // HamrazmApp.user outlives a single activity, so it is cleared here to keep one test's
        // login out of the next test.
        HamrazmApp.user = null
    }

    @After
    fun stop() = server.stop()

    /**
     * Uses the launcher intent so the activity starts as it would from the home screen; setup()
     * drives it through create, start and resume.
     */
    private fun launch(): LoginActivity = Robolectric.buildActivity(
        LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    /**
     * Returns null until the nav host has shown its first destination.
     */
    private fun LoginActivity.step(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_login) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The default number is one the server knows; the method returns only after navigation to the
     * code step has finished.
     */
    private fun toCodeStep(activity: LoginActivity, mobile: String = "09120000001"): LoginCodeFragment {
        (activity.step() as LoginMobileFragment).binding!!.apply {
            etMobile.setText(mobile)
            btnContinue.performClick()
        }
        waitFor { activity.step() is LoginCodeFragment }
        return activity.step() as LoginCodeFragment
    }

    /**
     * Alert views are added to the decor view, and lastOrNull picks the newest one; the result is
     * null while no alert is shown.
     */
    private fun LoginActivity.alertText() = (window.decorView as android.view.ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<Alert>().lastOrNull()?.text?.text?.toString()
    }

    @Test
    fun launcherWithoutTokenShowsTheMobileStepAndAnUnknownNumberGetsTheServersError() {
        val activity = launch()
        val binding = (activity.step() as LoginMobileFragment).binding!!
        binding.etMobile.setText("12")
        // Setting "12" reads back as "09", so the mobile field rewrites text that does not begin
        // with the expected prefix.
        assertEquals("09", binding.etMobile.text.toString())
        binding.etMobile.setText("09999999999")
        binding.btnContinue.performClick()
        waitFor { binding.layoutError.root.visibility == View.VISIBLE }
        assertEquals("این شماره همراه ثبت نشده است", binding.layoutError.tvError.text.toString())
        assertTrue(activity.step() is LoginMobileFragment)
    }

    @Test
    fun codeOfWrongLengthSendsNothingAWrongCodeShowsTheServersErrorAndBackReturns() {
        val activity = launch()
        val step = toCodeStep(activity)
        step.binding!!.etCode.setText("123")
        step.binding!!.btnConfirm.performClick()
        // A three-digit code only raises a toast; the single confirm call counted below proves
        // that this tap sent nothing.
        assertEquals(app.getString(R.string.login_enter_full_code), ShadowToast.getTextOfLatestToast())
        // Chooses whichever of "1111" and "2222" differs from the server's code for this number,
        // so the code is wrong on every run.
        val wrong = if (server.state.codes["09120000001"] == "1111") "2222" else "1111"
        step.binding!!.etCode.setText(wrong)
        step.binding!!.btnConfirm.performClick()
        waitFor { activity.alertText() != null }
        assertEquals("کد تایید اشتباه است", activity.alertText())
        assertEquals(1, server.log.count { it.startsWith("POST /rest/s1/login/confirm") })
        // A failed confirm leaves no token stored.
        assertNull(pref.checkLoginToken)
        step.binding!!.btnBack.performClick()
        // Drains the main looper so the back navigation finishes before the step is read.
        idle()
        assertTrue(activity.step() is LoginMobileFragment)
    }

    @Test
    fun theRightCodeStoresTheTokenSetsTheUserAndOpensMain() {
        val activity = launch()
        val step = toCodeStep(activity, "09120000002")
        step.binding!!.etCode.setText(server.state.codes["09120000002"])
        step.binding!!.btnConfirm.performClick()
        // After a correct code the activity starts MainActivity and then finishes itself.
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val user = server.state.users.first { it.mobile == "09120000002" }
        // The token the server issued for this user is written both to the preference and to
        // HamrazmApp.user.
        assertEquals(user.token, pref.checkLoginToken)
        assertEquals(user.token, HamrazmApp.user!!.accessToken)
        assertEquals("1002", HamrazmApp.user!!.userCode)
    }

    @Test
    fun aRefusedStoredTokenIsClearedAndAGoodOneRestoresItsUser() {
        // The server refuses this token, so the launch must clear the preference and stay on the
        // mobile step with redirectedLogin set.
        pref.checkLoginToken = "token-gone"
        val refused = launch()
        waitFor { pref.checkLoginToken == null }
        assertTrue(!refused.isFinishing && refused.step() is LoginMobileFragment)
        assertTrue(HamrazmApp.instance.redirectedLogin)

        // The same activity class is launched again with a token the server accepts, and this time
        // it forwards to MainActivity and clears redirectedLogin.
        pref.checkLoginToken = "token-1001"
        val activity = launch()
        waitFor { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("1001", HamrazmApp.user!!.userCode)
        assertTrue(!HamrazmApp.instance.redirectedLogin)
    }

    @Test
    fun aNotificationsExtrasOpenItsScreenAfterTheLauncher() {
        pref.checkLoginToken = "token-1001"
        // The notification's "type" and "extra" extras ride on the launcher intent and must be
        // copied onto the intent that is started next.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("type", "in-app").putExtra("extra", "requests")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launcher).setup().get()
        waitFor { activity.isFinishing }
        val forwarded = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("in-app", "requests"), listOf(forwarded.getStringExtra("type"), forwarded.getStringExtra("extra")))
    }

    @Test
    fun a401OnTheMainScreenLogsOutToTheMobileStep() {
        val main = launchMain()
        // Clearing the token on the server side makes the next authenticated call fail, and
        // tapping notifItems makes that call.
        server.state.users.first().token = null
        main.binding!!.notifItems.performClick()
        waitFor { main.isFinishing }
        assertNull(pref.checkLoginToken)
        assertNull(HamrazmApp.user)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // A LoginActivity rebuilt from the forwarded intent has no stored token, so it opens on
        // the mobile step.
        assertTrue(Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get().step() is LoginMobileFragment)
    }
}
