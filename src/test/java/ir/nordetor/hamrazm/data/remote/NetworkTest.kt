package ir.nordetor.hamrazm.data.remote

import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.waitFor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    interface SettingRoutes {
        @GET("rest/s1/setting")
        fun setting(): Observable<GenericResponse<AppSetting>>
    }

    private val server = startServer()
    private val logouts = mutableListOf<Events.Logout>()

    @Subscribe
    fun onLogout(event: Events.Logout) {
        logouts += event
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun stop() {
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /** Enqueues a settings request and returns what the listener got, checking it came on the main thread. */
    private fun fetch(enqueue: (Observable<GenericResponse<AppSetting>>, ApiListener<GenericResponse<AppSetting>>) -> Unit,
                      call: Observable<GenericResponse<AppSetting>>): Any? {
        var result: Any? = null
        var completed = false
        enqueue(call, object : ApiListener<GenericResponse<AppSetting>> {
            override fun onResponse(response: GenericResponse<AppSetting>) {
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                result = response
            }
            override fun onFailure(t: Throwable) { result = t }
            override fun onComplete() { completed = true }
        })
        waitFor { completed }
        return result
    }

    @Test
    fun webServiceBuilderSendsTheStoredTokenAndDeliversOnTheMainThread() {
        CheckLoginTokenPref(HamrazmApp.applicationContext()).checkLoginToken = "token-1001"
        val builder = object : WebServiceBuilder<SettingRoutes>(SettingRoutes::class.java) {}
        val answer = fetch(builder::enqueue, builder.service.setting()) as GenericResponse<*>
        assertEquals("1", answer.state)
        assertEquals(200, (answer.data as AppSetting).dailyReportCharLimit)
    }

    @Test
    fun serviceBuilderSendsTheUsersTokenAndDeliversOnTheMainThread() {
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE)
        val builder = ServiceBuilder(SettingRoutes::class.java)
        val answer = fetch(builder::enqueue, builder.getService().setting()) as GenericResponse<*>
        assertEquals("N", (answer.data as AppSetting).dailyReportEnabledStatus)
    }

    @Test
    fun unauthorisedAnswersPostOneLogoutAndNothingToTheListener() {
        HamrazmApp.user = null
        val builder = object : WebServiceBuilder<SettingRoutes>(SettingRoutes::class.java) {}
        var heard = 0
        repeat(2) {
            builder.enqueue(builder.service.setting(), object : ApiListener<GenericResponse<AppSetting>> {
                override fun onResponse(response: GenericResponse<AppSetting>) { heard++ }
                override fun onFailure(t: Throwable) { heard++ }
            })
        }
        waitFor { server.log.size == 2 && logouts.isNotEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, logouts.size)
        assertEquals(0, heard)
    }
}
