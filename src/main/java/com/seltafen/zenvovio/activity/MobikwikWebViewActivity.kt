/*
 * Hosts a payment page in a WebView and reports its outcome back to the calling activity. onCreate
 * inflates the layout and calls setupWebView, which loads either a gateway URL or an inline HTML
 * document from the launching intent's extras and attaches a WebViewClient. That client keeps the
 * page hidden behind a progress bar until it finishes loading, and may prefill and lock the card
 * number field. It also watches navigations for the site's callback URL, which ends the activity
 * with RESULT_OK and a lead id. Backing out returns RESULT_CANCELED, asking for confirmation first
 * when the WebView has history, and both exits send the original extras back.
 */
package com.seltafen.zenvovio.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.seltafen.zenvovio.util.AppLog
import com.seltafen.zenvovio.util.BusProvider
import com.seltafen.zenvovio.util.DialogUtils
import com.seltafen.zenvovio.util.MessageUtils
import com.seltafen.zenvovio.util.StringUtils
import com.renlato.R
import com.renlato.databinding.WebPageBinding

class MobikwikWebViewActivity : LogActivity() {
    /**
     * Launch extras, kept so both result paths can return them and onPageFinished can read the
     * prefill value; null until setupWebView runs.
     */
    private var extras: Bundle? = null
    /**
     * Set whenever a navigation passes through shouldOverrideUrlLoading and cleared on each
     * onPageStarted; while set, onPageFinished skips the prefill and reveal step.
     */
    private var urlOverridden: Boolean = false

    private lateinit var mBinding: WebPageBinding

    /**
     * Also cleared on each page start; onPageFinished returns early whenever it is true.
     */
    private var skipFinish = false

    /**
     * Must run after mBinding is assigned in onCreate. It needs either a gatewayUrl or a
     * mobikwikHtml extra; with neither, or with no extras at all, it shows a toast and finishes
     * without loading anything.
     */
    fun setupWebView() {

        val extras = intent.extras
        this.extras = extras

        if (extras != null && (extras.containsKey("mobikwikHtml") || extras.containsKey("gatewayUrl"))) {
            val webView = mBinding!!.webView


            mBinding!!.toolbarInclude.footerText.visibility = View.GONE
            // The progress bar stays up and the WebView hidden until onPageFinished swaps them.
            mBinding!!.progressBar.visibility = View.VISIBLE
            webView.visibility = View.GONE


            webView.webViewClient = webViewClient
            // When both extras are present the gateway URL wins and the HTML extra is ignored.
            if (this.extras!!.containsKey("gatewayUrl")) {
                mBinding!!.webView.loadUrl(this.extras!!.getString("gatewayUrl")!!)
            } else {
                // A null base URL loads the HTML as about:blank; the double bang throws if the key
                // maps to null.
                webView.loadDataWithBaseURL(null, extras.getString("mobikwikHtml")!!, "text/html; charset=utf-8", "UTF-8", null)
            }
            webView.settings.loadsImagesAutomatically = true
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            mBinding!!.webView.settings.loadsImagesAutomatically = true
            mBinding!!.webView.settings.javaScriptEnabled = true
            mBinding!!.webView.settings.domStorageEnabled = true
            mBinding!!.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        } else {
            MessageUtils.showToastWithDuration(this, "Something went wrong please try again", Toast.LENGTH_SHORT)
            finish()

        }
    }

    /**
     * Drives the loading UI and result handling, sharing urlOverridden and skipFinish with the
     * activity.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            AppLog.logInfo("menu", "onReceivedError$urlOverridden")
            // Only the progress bar is hidden; the WebView keeps its visibility, so it stays
            // hidden if no page has finished yet.
            mBinding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resetting both flags lets the next onPageFinished run its full handling for this new
            // page.
            skipFinish = false
            urlOverridden = false

            AppLog.logInfo("menu", "onPageStarted")
            // hideProgress hides only the footer text; the progress bar itself is hidden in
            // onPageFinished or onReceivedError.
            hideProgress()

        }

        override fun onPageFinished(view: WebView?, str: String?) {

            AppLog.logInfo("menu", "onPageFinished$urlOverridden")
            // Skipped when a navigation was intercepted or passed on after the last page start, so
            // prefill and reveal run only for pages loaded without an intervening override.
            if (skipFinish) return
            if (urlOverridden) return


            // Insert Prefilled Data
            if (extras!!.containsKey("prefilled_details")) {
                // A null or empty value skips prefilling, but the page is still revealed below.
                if (StringUtils.isNotNullOrEmpty(extras!!.getString("prefilled_details"))) {

                    // Shared logging callback that records what each script evaluation returned.
                    val callback = ValueCallback<String> { value -> AppLog.logInfo("MobikwikWebViewActivity", "Evaluate Exp1: $value") }

                    // Locks the card number input before the value is written, so the user cannot
                    // edit it; both scripts address the element with id creditCardNumber.
                    view?.evaluateJavascript("document.getElementById('creditCardNumber').readOnly = true", callback)

                    // populate card
                    view?.evaluateJavascript("document.getElementById('creditCardNumber').value = " + extras!!.getString("prefilled_details"), callback)
                }
            }

            // The reveal happens whether or not prefill ran.
            mBinding.progressBar.visibility = View.GONE
            mBinding.webView.visibility = View.VISIBLE
        }

        // Every intercepted navigation marks urlOverridden. Only URLs containing the site domain
        // get special handling; everything else falls through to the default, which lets the
        // WebView load it.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            urlOverridden = true
            val configurationVariable = request?.url?.toString() ?: ""

            AppLog.logInfo("menu", "shouldOverrideUrlLoading$urlOverridden")
            val urlBase = Uri.Builder().scheme("https").authority("force.bookingsite.example").toString()
            if (configurationVariable.contains("bookingsite.example")) {
                // Site URLs show the progress bar again even when they are not the callback, while
                // the WebView stays visible.
                mBinding.progressBar.visibility = View.VISIBLE
                if (configurationVariable.contains("bookingsite.example/telr/callback/webview")) {
                    val response = Intent()
                    if (extras != null) {
                        // For example, a callback URL ending in thankyou/4711 gives indexOf plus
                        // 9, the length of thankyou/, as the start of 4711, which becomes lead_id.
                        val url = configurationVariable
                        // The lead id follows the "thankyou/" segment of the callback url
                        val orderId = url.substring(url.indexOf("thankyou/") + 9)
                        extras!!.putString("lead_id", orderId)
                        // The caller receives the launch extras plus the new lead_id.
                        response.putExtras(extras!!)
                    }
                    setResult(Activity.RESULT_OK, response)

                    finish()

                    // Returning true stops the WebView from loading the callback URL itself.
                    return true
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Hides the footer text in the toolbar include; called on every page start.
     */
    fun hideProgress() {
        mBinding.toolbarInclude.footerText.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from the shared event bus once the superclass teardown is
        // done.
        BusProvider.bus.unregister(this)
    }

    /**
     * Back never walks the WebView's own history: with history it asks the user to cancel the
     * transaction, and without it cancels at once.
     */
    override fun onBackPressed() {
        if (mBinding!!.webView.canGoBack()) {

            DialogUtils.showCancelTransactionDialog(this, DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()


                val data = Intent()
                if (extras != null) {
                    // The result carries the launch extras unchanged, without a lead_id.
                    data.putExtras(extras!!)
                }

                setResult(Activity.RESULT_CANCELED, data)

                // Runs the inherited back handling from inside the dialog listener, only after the
                // user confirms.
                super.onBackPressed()


            })
        } else {
            val data = Intent()
            if (extras != null) {
                data.putExtras(extras!!)
            }

            setResult(Activity.RESULT_CANCELED, data)

            super.onBackPressed()

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView below, since Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)


        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_web_view)
        // Kept hidden until a page finishes loading.
        mBinding!!.webView.visibility = View.GONE

        setupWebView()
    }
}
