// Stand-in for the R class of the WebEngage push-templates library (com.webengage.pushtemplates.R),
// which no Maven registry serves: its resources are built into the app's table, so each id here is
// the app's id of the same name.
package com.webengage.pushtemplates;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int we_hard_black = com.renlato.R.color.we_hard_black;

        private color() {
        }
    }
}
