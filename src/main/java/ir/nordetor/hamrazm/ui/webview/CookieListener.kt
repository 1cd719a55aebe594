/*
 * Turns an API reply carrying a session cookie into a logged-in web page for the owning fragment.
 * When the cookie is present it configures the fragment's WebView and sets forced dark mode to
 * match the system night mode. It then stores the cookie for the panel address and loads that
 * address. An empty cookie only shows a toast, and a failed request is passed to
 * failRequestDialog. The reply must be a GenericResponse whose data is a CookieModel, otherwise
 * the casts throw ClassCastException.
 */
package ir.nordetor.hamrazm.ui.webview

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import ir.nordetor.hamrazm.HamrazmApp
import ir.nordetor.hamrazm.data.model.CookieModel
import ir.nordetor.hamrazm.data.remote.ApiListener
import ir.nordetor.hamrazm.data.remote.GenericResponse
import ir.nordetor.hamrazm.util.failRequestDialog
import ir.nordetor.hamrazm.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CookieListener(val fragment: WebViewFragment) : ApiListener<Any?> {

    override fun onResponse(response: Any?) {
        response as GenericResponse<*>
        if ((response.data as CookieModel).cookie.isEmpty())
            fragment.toast("عدم دریافت کوکی")
        else {
            val cookie = (response.data as CookieModel).cookie
            // Kotlin's toString on a null receiver returns the text "null", so a missing
            // appSetting or panelAddress yields that string as the address.
            val url = HamrazmApp.appSetting?.panelAddress.toString()

            // The !! throws NullPointerException when the fragment's binding or web view is
            // already null.
            val settings = fragment.binding?.webView?.settings!!
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowFileAccess = false
            settings.allowContentAccess = true
            settings.setNeedInitialFocus(true)
            settings.mediaPlaybackRequiresUserGesture = true
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Remote debugging of page contents is switched on only when the installed app carries
            // the debuggable flag.
            WebView.setWebContentsDebuggingEnabled(
                (fragment.requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            // follow the system night mode inside the page
            val nightMode = fragment.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            // forceDark exists only from Android 10, and any night mode other than yes or no
            // leaves the setting unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                when (nightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> settings.forceDark = WebSettings.FORCE_DARK_OFF
                    Configuration.UI_MODE_NIGHT_YES -> settings.forceDark = WebSettings.FORCE_DARK_ON
                }
            }
            fragment.binding?.webView?.requestFocus()

            // hand the received cookie to the web view, then load the page with it
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // The cookie is set before loadUrl so that the first page request already carries
                // it.
                cookieManager.setCookie(url, cookie)
                fragment.binding?.webView?.loadUrl(url)
            }
        }
    }

    override fun onFailure(failure: Throwable) {
        failRequestDialog(failure, fragment.activity)
    }

}
