package ir.nordetor.hamrazm

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import ir.nordetor.hamrazm.data.model.AppSetting
import ir.nordetor.hamrazm.data.model.User

class HamrazmApp : Application() {

    /** Set once a 401 has posted Logout, so that further 401s post nothing until it is reset. */
    var redirectedLogin = false

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: HamrazmApp

        var user: User? = null
        var appSetting: AppSetting? = null

        fun applicationContext(): Context = instance.applicationContext

        // The server and the client's credentials come from settings: the system property
        // hamrazm.<name> when set, else the shipped string resource of that name.
        private fun setting(name: String, @StringRes default: Int): String =
            System.getProperty("hamrazm.$name") ?: instance.getString(default)

        fun getBaseUrl(flavor: String): String = setting("base_url", R.string.base_url)
        fun getClientName(app: String): String = setting("client_name", R.string.client_name)
        fun getClientId(app: String): String = setting("client_id", R.string.client_id)
        fun getClientSecret(app: String): String = setting("client_secret", R.string.client_secret)
        fun getScope(app: String): String = setting("scope", R.string.scope)
    }
}
