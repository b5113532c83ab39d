// Stand-in for the WebEngage SDK's big-picture push details
// (com.webengage.sdk.android.actions.render.BigPictureStyleData), which no Maven registry serves.
package com.webengage.sdk.android.actions.render;

public class BigPictureStyleData {

    private final String bigPictureUrl;

    public BigPictureStyleData(String bigPictureUrl) {
        this.bigPictureUrl = bigPictureUrl;
    }

    public String getBigPictureUrl() {
        return bigPictureUrl;
    }
}
