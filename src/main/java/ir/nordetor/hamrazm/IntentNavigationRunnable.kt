package ir.nordetor.hamrazm

import android.content.Intent
import android.net.Uri

/**
 * handles the "type" and "extra" values of the activity's intent bundle
 */
class IntentNavigationRunnable(private var activity: MainActivity): Runnable {
    override fun run() {
        val bundle = activity.intent.extras
        // With no extras, nothing happens.
        if (bundle != null) {
            val type = bundle.getString("type")
            val extra = bundle.getString("extra")
            // A missing or unknown type does nothing. For "link", extra is parsed as the URI to
            // view, and a missing one does nothing. For "in-app", only the three listed extra
            // values navigate; any other value is ignored.
            when (type) {
                "link" -> if (extra != null) activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(extra))
                )
                "in-app" -> {
                    if (extra != null) {
                        when (extra) {
                            "requests" -> activity.navigate(
                                R.string.nav_requests, R.id.action_global_requestFragment
                            )
                            "karnameh" -> activity.navigate(
                                R.string.nav_karnameh, R.id.action_global_karnamehFragment
                            )
                            "karkard" -> activity.navigate(
                                R.string.nav_karkard, R.id.action_global_karkardFragment
                            )
                        }
                    }
                }
            }
        }

    }

}
