/*
 * Runs JavaScript in a WebView with scripts enabled, and exposes JsBridge to the page as TBridge.
 * Callers either fire raw code through a javascript: URL, or call a named function whose arguments
 * formatCall turns into JS source. The second path returns the result string through a callback.
 * All WebView work is launched on the main dispatcher, because WebView must be used from the UI
 * thread.
 */
package `in`.dortarix.trident.jseval

import android.content.Context
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsEvaluator(context: Context) {
    private val webView: WebView = WebView(context)

    init {
        with(webView) {
            setWillNotDraw(true)
            settings.javaScriptEnabled = true
            webChromeClient = SilentWebChromeClient()
            addJavascriptInterface(JsBridge(), "TBridge")
        }
    }

    fun evaluate(jsCode: String) {
        CoroutineScope(Dispatchers.Main).launch { webView.loadUrl("javascript: $jsCode") }
    }

    fun callFunction(name: String, args: Array<Any>, callback: (String) -> Unit) {
        val call: String = formatCall(name, *args)
        CoroutineScope(Dispatchers.Main).launch {
            webView.evaluateJavascript(call, callback)
        }
    }

    private fun formatCall(functionName: String, vararg args: Any): String {
        val formattedArgs =
            StringBuilder().apply {
                args.forEach {
                    // A separator goes before every argument except the first, e.g. ("a", 1)
                    // becomes "a", 1.
                    if (isNotEmpty()) append(", ")
                    append(toJsLiteral(it))
                }
            }
        return "$functionName($formattedArgs)"
    }

    /**
     * Backslashes are escaped before quotes and line breaks so the added backslashes are not
     * doubled. Values that are not strings use toString, so numbers appear as plain literals.
     */
    private fun toJsLiteral(arg: Any): String =
        when (arg) {
            is String ->
                String.format(
                    "\"%s\"",
                    arg.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r"),
                )
            else -> {
                try {
                    arg.toString()
                } catch (nfe: NumberFormatException) {
                    ""
                }
            }
        }

    class SilentWebChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return false
        }
    }
}
