// Stand-in for the WebEngage SDK's HTML text parser
// (com.webengage.sdk.android.utils.htmlspanner.WEHtmlParserInterface), which no Maven registry
// serves. Push texts may carry simple HTML; this turns them into styled text.
package com.webengage.sdk.android.utils.htmlspanner;

import androidx.core.text.HtmlCompat;

public class WEHtmlParserInterface {

    /**
     * A null text gives an empty one.
     */
    public CharSequence fromHtml(String html) {
        if (html == null) {
            return "";
        }
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
