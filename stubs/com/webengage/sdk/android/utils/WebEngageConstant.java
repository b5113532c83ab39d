// Stand-in for the WebEngage SDK's constants (com.webengage.sdk.android.utils.WebEngageConstant),
// which no Maven registry serves: the push styles.
package com.webengage.sdk.android.utils;

public final class WebEngageConstant {

    private WebEngageConstant() {
    }

    public enum STYLE {
        BIG_TEXT,
        BIG_PICTURE
    }
}
