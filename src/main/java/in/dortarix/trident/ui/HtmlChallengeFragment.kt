/*
 * Shows an ACS challenge page in a WebView. Each non-null HTML string from the shared
 * activity-scoped CancelViewModel is loaded, and a WebChallengeWebViewClient is attached to catch
 * the form submit. Pausing puts the view model into its submitting state. On resume, if that state
 * is still set, the refreshed HTML replaces the page, and the loading indicator is hidden either
 * way.
 */
package `in`.dortarix.trident.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import `in`.dortarix.trident.databinding.WebChallengeBinding
import org.json.JSONObject

class HtmlChallengeFragment : Fragment() {
    private lateinit var binding: WebChallengeBinding
    internal lateinit var browser: WebView
    internal val viewModel: CancelViewModel by activityViewModels()
    private var firstResume = true
    internal val screenName = "WebChallengeFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebChallengeBinding.inflate(inflater, container, false)
        browser = binding.webView
        viewModel.acsHtml.observe(viewLifecycleOwner) {
            if (it != null) {
                browser.loadDataWithBaseURL(null, it, "text/html", "utf-8", null)
                browser.webViewClient = WebChallengeWebViewClient(this)
            }
        }
        return binding.root
    }

    override fun onPause() {
        viewModel.showSubmitting()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.submitting.value ?: false) {
            refreshChallengeHtml()
        }
        viewModel.hideLoading()
        firstResume = false
    }

    internal fun rewriteSubmitUrl(url: String): String {
        return url.substringAfter("?").replace("submit=submit", "submit=verify")
    }

    private fun refreshChallengeHtml() {
        val html = viewModel.acsHtmlRefresh.value
        // Null or blank refresh HTML leaves the current page as it is.
        if (html.isNullOrBlank()) return
        viewModel.analytics.trackLifecycle("user", "info", "html_refresh_ui", JSONObject().apply { put("value", true) })
        browser.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }
}
