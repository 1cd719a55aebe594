package ir.nordetor.hamrazm.util

import android.content.Context

/** The login token, kept in the app's preferences; null when nobody is logged in. */
class CheckLoginTokenPref(context: Context) {
    private val prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE)

    var checkLoginToken: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()
}
