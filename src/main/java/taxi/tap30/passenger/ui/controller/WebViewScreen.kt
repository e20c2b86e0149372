/*
 * Shows a URL from navigation arguments in a WebView, with ProgressWebViewClient given the
 * progress bar. Back presses move through the WebView's page history before falling back to the
 * base fragment's handling.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import app.bratenor.game.WebViewArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.WebViewControllerBinding
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import webview.ProgressWebViewClient
import androidx.navigation.fragment.navArgs

class WebViewScreen : BaseFragment() {
    override val layoutId = R.layout.controller_webview
    /**
     * Named viewModel but holds the navigation arguments, which supply the URL.
     */
    private val viewModel by navArgs<WebViewArgs>()
    private val viewBinding by viewBound(WebViewControllerBinding::bind)

    /**
     * Assigned in onViewCreated before loadUrl; reading it earlier throws.
     */
    private lateinit var url: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()

        url = viewModel.url

        viewBinding.webviewWebview.webChromeClient = WebChromeClient()
        viewBinding.webviewWebview.webViewClient = ProgressWebViewClient(viewBinding.progressbarWebview)
        viewBinding.webviewWebview.loadUrl(url)
    }

    override fun onBackPressed(): Boolean {
        viewBinding.webviewWebview.apply {
            // Returns true to consume the back press while the WebView has history; otherwise the
            // base fragment decides.
            return if (canGoBack()) {
                goBack()
                true
            } else {
                super.onBackPressed()
            }
        }
    }
}
