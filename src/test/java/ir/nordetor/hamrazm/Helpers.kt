package ir.nordetor.hamrazm

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/**
 * Starts the stand-in server (on a free port unless given) and points the app at it. Also creates the app's
 * content providers, as Android does at start (Robolectric makes them on first use only).
 */
fun startServer(port: Int = 0): StubServer {
    val app = ApplicationProvider.getApplicationContext<Context>()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)?.close()
    }
    return StubServer().start(port).also { System.setProperty("hamrazm.base_url", it.baseUrl) }
}

/** Runs the main looper until done() holds (the server answers on other threads), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        Thread.sleep(10)
    }
}

/** Runs what is due on the main looper. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Stores token as the login token (the seeded user's by default) and starts the main screen with intent. */
fun launchMain(intent: Intent? = null, token: String = "token-1001"): MainActivity {
    CheckLoginTokenPref(ApplicationProvider.getApplicationContext()).checkLoginToken = token
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** The fragment the main screen's nav host shows. */
fun MainActivity.currentFragment() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
