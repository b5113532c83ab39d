/*
 * Maps text roles to Compose FontWeight values: primary is Normal, secondary SemiBold, tertiary
 * and light both Light, bold Bold and medium Medium. Callers read the static fields directly or
 * use the three getters on instance.
 */
package com.seltafen.zenvovio.util;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Fonts are fixed once at class load and each getter returns the same instance every time.
 */
public final class AppFonts {
    /**
     * Created before the static block assigns the fonts; the getters read the fields at call time,
     * after class initialization has finished.
     */
    public final static AppFonts instance = new AppFonts();

    public final FontWeight getBoldFont() {
        return boldFont;
    }

    public final FontWeight getPrimaryFont() {
        return primaryFont;
    }

    public final FontWeight getLightFont() {
        return lightFont;
    }

    private AppFonts() {
    }

    public static final FontWeight primaryFont;
    public static final FontWeight secondaryFont;
    public static final FontWeight tertiaryFont;
    public static final FontWeight boldFont;
    public static final FontWeight mediumFont;
    public static final FontWeight lightFont;

    static {
        primaryFont = FontWeight.Companion.getNormal();
        secondaryFont = FontWeight.Companion.getSemiBold();
        tertiaryFont = FontWeight.Companion.getLight();
        boldFont = FontWeight.Companion.getBold();
        mediumFont = FontWeight.Companion.getMedium();
        lightFont = FontWeight.Companion.getLight();

    }

}
