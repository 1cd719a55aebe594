package ir.nordetor.hamrazm.data.remote

import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.ui.dashboard.DashboardRoutes
import ir.nordetor.hamrazm.ui.dashboard.DashboardService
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

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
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
        val builder = DashboardService()
        val answer = fetch(builder::enqueue, builder.service.getSetting()) as GenericResponse<*>
        assertEquals("1", answer.state)
        assertEquals(200, (answer.data as AppSetting).dailyReportCharLimit)
    }

    @Test
    fun serviceBuilderSendsTheUsersTokenAndDeliversOnTheMainThread() {
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE)
        val builder = ServiceBuilder(DashboardRoutes::class.java)
        val answer = fetch(builder::enqueue, builder.getService().getSetting()) as GenericResponse<*>
        assertEquals("N", (answer.data as AppSetting).dailyReportEnabledStatus)
    }

    @Test
    fun unauthorisedAnswersPostOneLogoutAndNothingToTheListener() {
        HamrazmApp.user = null
        val builder = DashboardService()
        var heard = 0
        repeat(2) {
            builder.enqueue(builder.service.getSetting(), object : ApiListener<GenericResponse<AppSetting>> {
                override fun onResponse(response: GenericResponse<AppSetting>) { heard++ }
                override fun onFailure(t: Throwable) { heard++ }
            })
        }
        waitFor { server.log.size == 2 && logouts.isNotEmpty() }
        Thread.sleep(200)
        idle()
        assertEquals(1, logouts.size)
        assertEquals(0, heard)
    }
}
