package com.seltafen.zenvovio.util;

import androidx.compose.ui.text.font.y;

/**
 * Fonts are fixed once at class load. Only bold, primary and light are exposed, and each getter
 * returns the same instance every time.
 */
public final class AppFonts {
    public final static AppFonts instance = new AppFonts();

    public final y getBoldFont() {
        return boldFont;
    }

    public final y getPrimaryFont() {
        return primaryFont;
    }

    public final y getLightFont() {
        return lightFont;
    }

    private AppFonts() {
    }

    private static final y primaryFont;
    private static final y secondaryFont;
    private static final y tertiaryFont;
    private static final y boldFont;
    private static final y mediumFont;
    private static final y lightFont;

    static {
        primaryFont = y.b.d();
        secondaryFont = y.b.a();
        tertiaryFont = y.b.c();
        boldFont = y.b.b();
        mediumFont = y.b.f();
        lightFont = y.b.e();

    }

}
