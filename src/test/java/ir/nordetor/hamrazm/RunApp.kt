package ir.nordetor.hamrazm

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The run command (see README), not a test: starts the server stand-in, launches the launcher
 * activity (following the activities it starts), lets it settle, then writes target/run/screen.png
 * and target/run/texts.txt (the visible texts, also printed). -Drun.token=T stores a login token
 * first; -Drun.port=P serves on port P (default 8585).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<HamrazmApp>()
        val server = startServer(System.getProperty("run.port")?.toInt() ?: 8585)
        System.getProperty("run.token")?.let { CheckLoginTokenPref(app).checkLoginToken = it }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            intent = shadowOf(activity).nextStartedActivity
        }
        val root = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/run").apply { mkdirs() }
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        visibleTexts(root, texts)
        File(dir, "texts.txt").writeText(texts.joinToString("\n"))
        println("${activity.javaClass.simpleName} in ${dir.absolutePath}/screen.png; visible texts:\n" + texts.joinToString("\n"))
        server.stop()
    }

    /** Runs the main looper, including what is posted for later, for about three seconds. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun visibleTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), texts)
    }
}
