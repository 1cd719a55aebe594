/*
 * Runs the app's two request builders, ServiceBuilder and the Service classes that expose service
 * and enqueue, against a local test server, and checks what their listeners receive. The common
 * path is fetch: it hands a call and an ApiListener to a builder's enqueue, waits for onComplete,
 * and returns either the response or the Throwable. While a test runs, the instance is subscribed
 * to the default EventBus, so Logout events collect in logouts. stop unregisters it and shuts the
 * server down after each test.
 */
package ir.nordetor.hamrazm.data.remote

import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.NewKarpoosheRequestDetailCorrectionModel
import ir.nordetor.hamrazm.data.model.Sex
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.idle
import ir.nordetor.hamrazm.startServer
import ir.nordetor.hamrazm.ui.dashboard.DashboardRoutes
import ir.nordetor.hamrazm.ui.dashboard.DashboardService
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheRoutes
import ir.nordetor.hamrazm.ui.newKarpooshe.NewKarpoosheService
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
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server, and
     * stop ends it.
     */
    private val server = startServer()
    /**
     * This is filled by onLogout only while register has the instance subscribed; the unauthorised
     * test counts it.
     */
    private val logouts = mutableListOf<Events.Logout>()

    @Subscribe
    fun onLogout(event: Events.Logout) {
        logouts += event
    }

    @Before
    fun register() = EventBus.getDefault().register(this)

    @After
    fun stop() {
        // Unregistering keeps the default EventBus from delivering later tests' events to this
        // finished instance.
        EventBus.getDefault().unregister(this)
        server.stop()
    }

    /** Enqueues a request and returns what the listener got, checking it came on the main thread. */
    private fun <T> fetch(enqueue: (Observable<T>, ApiListener<T>) -> Unit, call: Observable<T>): Any? {
        // This holds either the response or the failure's Throwable, whichever the listener saw,
        // so its type is Any?.
        var result: Any? = null
        var completed = false
        enqueue(call, object : ApiListener<T> {
            override fun onResponse(response: T) {
                assertSame(Looper.getMainLooper(), Looper.myLooper())
                result = response
            }
            // onFailure does not check the thread. A failure comes back as the Throwable itself,
            // and the caller's cast then fails.
            override fun onFailure(t: Throwable) { result = t }
            override fun onComplete() { completed = true }
        })
        // Only completion ends the wait, not a response. A builder that never calls onComplete
        // leaves this waiting.
        waitFor { completed }
        return result
    }

    @Test
    fun webServiceBuilderSendsTheStoredTokenAndDeliversOnTheMainThread() {
        // The Service-class path sends the token stored in CheckLoginTokenPref, so it is written
        // there before the builder is made.
        CheckLoginTokenPref(HamrazmApp.applicationContext()).checkLoginToken = "token-1001"
        val builder = DashboardService()
        val answer = fetch(builder::enqueue, builder.service.getSetting()) as GenericResponse<*>
        // State "1" and a daily report limit of 200 are the server's default setting values.
        assertEquals("1", answer.state)
        assertEquals(200, (answer.data as AppSetting).dailyReportCharLimit)
    }

    @Test
    fun serviceBuilderSendsTheUsersTokenAndDeliversOnTheMainThread() {
        // ServiceBuilder sends the token of HamrazmApp.user, so here the user is set instead of
        // the preference.
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE)
        val builder = ServiceBuilder(DashboardRoutes::class.java)
        val answer = fetch(builder::enqueue, builder.getService().getSetting()) as GenericResponse<*>
        assertEquals("N", (answer.data as AppSetting).dailyReportEnabledStatus)
    }

    /** A task's detail through each builder, from a server that answers with variable. */
    private fun details(variable: stub.Call.() -> Any?): List<NewKarpoosheRequestDetailCorrectionModel.Variable?> {
        // The route is replaced on each call, so each test supplies the variable map; variable
        // runs with stub.Call as receiver, which gives it param.
        server.route("GET", "rest/s1/process/task/variable") { mapOf("state" to 1, "variable" to variable()) }
        // Both token sources are set, so each of the two builders is authorised.
        CheckLoginTokenPref(HamrazmApp.applicationContext()).checkLoginToken = "token-1001"
        HamrazmApp.user = User("1001", "token-1001", "09120000001", Sex.MALE)
        val service = ServiceBuilder(NewKarpoosheRoutes::class.java)
        val webService = NewKarpoosheService()
        // The same task id goes through both builders, so the returned list holds the
        // ServiceBuilder result first and the Service-class result second.
        return listOf(fetch(service::enqueue, service.getService().getNewKarpoosheDetailCorrection("a&b=c")),
            fetch(webService::enqueue, webService.service.getNewKarpoosheDetailCorrection("a&b=c")))
            .map { (it as NewKarpoosheRequestDetailCorrectionModel).variable }
    }

    @Test
    fun queryValuesKeepTheirAmpersandsAndEqualSigns() {
        // The route returns taskId as description. If "a&b=c" were sent unencoded, the server
        // would read taskId as "a" and b as a separate parameter, so both entries must come back
        // whole.
        assertEquals(listOf("a&b=c", "a&b=c"), details { mapOf("description" to param("taskId")) }.map { it?.description })
    }

    @Test
    fun numbersReadAsNullableBooleans() {
        // The server sends hasConfirm as the number 1, not a JSON boolean, and both builders must
        // parse it as true.
        assertEquals(listOf(true, true), details { mapOf("hasConfirm" to 1) }.map { it?.hasConfirm })
    }

    @Test
    fun unauthorisedAnswersPostOneLogoutAndNothingToTheListener() {
        // With no user set, the requests carry no user token, and the server answers both as
        // unauthorised.
        HamrazmApp.user = null
        val builder = DashboardService()
        var heard = 0
        // Two requests are sent so the test can check that their unauthorised answers produce only
        // a single Logout.
        repeat(2) {
            builder.enqueue(builder.service.getSetting(), object : ApiListener<GenericResponse<AppSetting>> {
                override fun onResponse(response: GenericResponse<AppSetting>) { heard++ }
                override fun onFailure(t: Throwable) { heard++ }
            })
        }
        // This waits for both requests to reach the server and for at least one Logout. The sleep
        // and idle then give a late second Logout or listener call time to arrive before counting.
        waitFor { server.log.size == 2 && logouts.isNotEmpty() }
        Thread.sleep(200)
        idle()
        assertEquals(1, logouts.size)
        // Neither onResponse nor onFailure may run for an unauthorised answer. onComplete is left
        // at the interface's default.
        assertEquals(0, heard)
    }
}
