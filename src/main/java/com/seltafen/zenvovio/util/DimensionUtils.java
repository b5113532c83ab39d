/*
 * Converts dp and sp values to pixels with the given Context's display metrics, and scales pixels
 * or reads the screen size through ZenvoVio's application context.
 */
package com.seltafen.zenvovio.util;

import android.content.Context;
import android.util.TypedValue;

import com.seltafen.zenvovio.ZenvoVio;

public final class DimensionUtils {
    public final static DimensionUtils instance = new DimensionUtils();

    private DimensionUtils() {

    }

    /**
     * Truncates toward zero: 1.5 dp at density 2.75 is 4.125, returned as 4. A null Context
     * returns the dp value unconverted.
     */
    public static final int dpToPx(float dp, Context context) {
        if (context == null) {
            return (int) dp;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static final int spToPx(float sp, Context context) {
        if (context == null) {
            return (int) sp;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Rounds instead of truncating: 10 px at density 2.75 gives 28. Without an application context
     * the input comes back unchanged.
     */
    public static final int scaleToDensity(int px) {
        if (ZenvoVio.getAppContext() == null) {
            return px;
        }
        float density = ZenvoVio.getAppContext().getResources().getDisplayMetrics().density;
        return Math.round(px * density);
    }

    public static final int getScreenHeight() {
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth() {
        return ZenvoVio.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
