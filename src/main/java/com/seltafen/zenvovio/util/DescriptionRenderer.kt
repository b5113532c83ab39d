package com.seltafen.zenvovio.util

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows a menu item's description, which may carry HTML markup, in a text view.
 */
class DescriptionRenderer private constructor() {

    fun render(textView: TextView, description: String?) {
        textView.text = HtmlCompat.fromHtml(description ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    class Builder(private val context: Context) {
        fun build() = DescriptionRenderer()
    }
}
