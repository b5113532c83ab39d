// Stand-in for the colour identifiers of the WebEngage push-templates library
// (com.webengage.pushtemplates.ColorIds), which no Maven registry serves: the app's ids of its colours.
package com.webengage.pushtemplates

object ColorIds {
    const val we_transparent = com.renlato.R.color.we_transparent
}
