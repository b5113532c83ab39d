// Stand-in for the layout identifiers of the WebEngage push-templates library
// (com.webengage.pushtemplates.LayoutIds), which no Maven registry serves: the app's ids of its layouts.
package com.webengage.pushtemplates

object LayoutIds {
    const val layout_banner_template_pt = com.renlato.R.layout.layout_banner_template_pt
}
