package ir.nordetor.hamrazm.data

import android.content.Context

/** The daily report's text, kept in the app's preferences between dialogs; "" when none. */
class ReportStorage(context: Context) {
    private val prefs = context.getSharedPreferences("report", Context.MODE_PRIVATE)

    var reportText: String?
        get() = prefs.getString("text", "")
        set(value) = prefs.edit().putString("text", value).apply()
}
