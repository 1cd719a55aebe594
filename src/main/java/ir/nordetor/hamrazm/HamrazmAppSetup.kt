/*
 * Sets Sentry to report to a fixed endpoint as production with debug off, and reports the app's
 * installer package as a library version string, sanitized by safeValue.
 */
package ir.nordetor.hamrazm

import android.content.Context
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions

class HamrazmAppSetup :
    LibraryVersionComponent.VersionExtractor,
    Sentry.OptionsConfiguration<SentryOptions> {

    override fun configure(options: SentryOptions) {
        // The cast throws ClassCastException unless Sentry passes Android options.
        val androidOptions: SentryAndroidOptions = options as SentryAndroidOptions
        androidOptions.dsn = "https://PLACEHOLDER_SENTRY_KEY@sentry.example/0"
        androidOptions.isDebug = false
        androidOptions.environment = "production"
    }

    override fun extract(context: Context): String {
        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
        // A null installer, as for an unknown install source, yields an empty string.
        return if (installerPackageName != null)
            FirebaseCommonRegistrar.safeValue(installerPackageName)
        else
            ""
    }
}
