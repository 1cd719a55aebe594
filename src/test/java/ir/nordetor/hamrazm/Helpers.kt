package ir.nordetor.hamrazm

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stub.StubServer

/** Starts the stand-in server on a free port and points the app at it. */
fun startServer(): StubServer = StubServer().start().also { System.setProperty("hamrazm.base_url", it.baseUrl) }

/** Runs the main looper until done() holds (the server answers on other threads), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
