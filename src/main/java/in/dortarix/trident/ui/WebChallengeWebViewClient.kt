package `in`.dortarix.trident.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import `in`.dortarix.trident.core.AcsUiType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebChallengeWebViewClient(private val fragment: HtmlChallengeFragment) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val url = request?.url?.toString()
        val isSubmit = url?.startsWith("HTTPS://EMV3DS/challenge", ignoreCase = true) ?: false
        if (isSubmit) {
            fragment.viewModel.analytics.trackAction("user", "info", "button_clicked", JSONObject().apply {
                put("button_name", "HTML_FORM_SUBMIT")
                put("screen_name", fragment.screenName)
            })
            // shouldInterceptRequest is called off the UI thread, so the view model and WebView
            // work moves to Main; url is non-null here because isSubmit was true.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val formData = fragment.rewriteSubmitUrl(url!!)
                fragment.viewModel.submitChallenge(formData, AcsUiType.HTML)
                fragment.browser.stopLoading()
            }
            return null
        } else {
            return super.shouldInterceptRequest(view, request)
        }
    }
}
