package ir.nordetor.hamrazm.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.MainActivity
import ir.nordetor.hamrazm.R
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.data.model.User
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.util.CheckLoginTokenPref
import ir.nordetor.hamrazm.util.failRequestDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: the login steps (nav_login). With a stored token it fetches that token's user and
 * opens MainActivity; a refused token (401) posts Logout, which clears it.
 */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        if (CheckLoginTokenPref(this).checkLoginToken != null) {
            val service = LoginService()
            service.enqueue(service.service.getUser(), object : ApiListener<GenericResponse<User>> {
                override fun onResponse(response: GenericResponse<User>) = openMain(response.data)

                override fun onFailure(t: Throwable) = failRequestDialog(t, this@LoginActivity)
            })
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Signs user in for this run (401s log out again) and opens the main screen in place of this one, with the
     * launcher's extras (a notification's type, extra and link).
     */
    fun openMain(user: User?) {
        HamrazmApp.user = user
        HamrazmApp.instance.redirectedLogin = false
        startActivity(Intent(this, MainActivity::class.java).putExtras(intent))
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: Events.Logout) {
        CheckLoginTokenPref(this).checkLoginToken = null
    }
}
