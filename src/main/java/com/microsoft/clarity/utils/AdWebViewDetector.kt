/*
 * Flags a WebView as an ad when its runtime class name contains a known ads-internal package path.
 */
package com.microsoft.clarity.utils

import android.webkit.WebView

internal object AdWebViewDetector {
    fun isAdWebView(webView: WebView): Boolean {
        with(webView::class.java.name) {
            return contains("com.google.android.gms.ads.internal.webview")
        }
    }
}
