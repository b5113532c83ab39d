package com.seltafen.zenvovio.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.seltafen.zenvovio.ZenvoVio;

public final class Dimension {

    /**
     * Converts DP to PX
     *
     * @param dp      The dp to convert
     * @param context An instance of {@link Context}
     * @return The dp value in px
     */
    public static int dipToPx(float dp, Context context) {
        // With no context, dp is returned unscaled and truncated, so 12.7 gives 12.
        if (context == null) {
            return (int) dp;
        }
        Resources r = context.getResources();
        // The cast truncates: 10 dp at density 2.625 is 26.25, which becomes 26.
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Convets sp to px. sp is used for scaled pixels - used mainly on texts; they
     * are saved to scaled pixels as if they are sized in px
     *
     * @param sp      The sp value to convets
     * @param context An instance of {@link Context}
     * @return the sp in px
     */
    public static int spToPx(float sp, Context context) {
        // With no context, sp is returned unscaled. Otherwise the result follows the user's font
        // scale as well as density, and is truncated.
        if (context == null) {
            return (int) sp;
        }
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, r.getDisplayMetrics());
    }

    /**
     * Scales a pixel according to display density
     *
     * @param value The value to be scaled
     * @return The scaled value
     */
    public static int scaleByDensity(int value) {
        // Returns value unchanged when there is no app context. This rounds where dipToPx
        // truncates: 3 at density 2.5 gives 8 here but 7 there.
        if (ZenvoVio.getAppContext() == null) return value;
        DisplayMetrics metrics = ZenvoVio.getAppContext().getResources().getDisplayMetrics();
        return Math.round(value * metrics.density);
    }

    /**
     * Returns the height of the screen
     *
     * @return The screen's height
     */
    public static int getScreenHeight() {
        // Requires the app instance to be set.
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the width of the screen
     *
     * @return The screen's width
     */
    public static int getScreenWidth() {
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
