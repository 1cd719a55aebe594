package ir.nordetor.hamrazm.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import ir.nordetor.hamrazm.base.BaseFragment
import ir.nordetor.hamrazm.base.Events
import ir.nordetor.hamrazm.databinding.FragmentWebviewBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The web panel: asks the server for the user's panel cookie; CookieListener opens the panel with it. */
class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                this@WebViewFragment.binding?.cpr?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                this@WebViewFragment.binding?.cpr?.visibility = View.GONE
                this@WebViewFragment.binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
        // pull to reload only from the top of the page
        binding.swipeRefreshLayout.setOnChildScrollUpCallback { _, _ -> binding.webView.canScrollVertically(-1) }
        binding.swipeRefreshLayout.setOnRefreshListener { binding.webView.reload() }
        val service = WebViewService()
        service.enqueue(service.service.getCookie(), CookieListener(this))
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** Back from the header: a page back in the panel, or out of it when there is none. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMainActivityMessage(event: Events.OnMainActivityMessage) {
        EventBus.getDefault().removeStickyEvent(event)
        val webView = binding?.webView ?: return
        if (webView.canGoBack()) webView.goBack() else findNavController().popBackStack()
    }
}
