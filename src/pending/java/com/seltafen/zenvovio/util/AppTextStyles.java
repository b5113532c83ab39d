package com.seltafen.zenvovio.util;

import androidx.compose.ui.text.font.h_2;
import androidx.compose.ui.text.font.y;
import androidx.compose.ui.text.k2;
import androidx.compose.ui.text.z2;

/**
 * Both styles are built once when the class loads and shared by all callers. They use the same
 * font family and the same weight value, which AppFonts exposes as lightFont.
 */
public abstract class AppTextStyles {
    private static final k2 defaultTextStyle;

    private static final z2 secondaryTextStyle;

    static {
        TextSizes textSizes = TextSizes.instance;

        h_2 fontFamily = textSizes.getFontFamily();
        y primaryFont = y.b.e();
        defaultTextStyle = new k2(0L, 0L, primaryFont, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, 65499, null);

        h_2 fontFamilySecondary = textSizes.getFontFamily();
        y secondaryFont = y.b.e();
        secondaryTextStyle = new z2(0L, 0L, secondaryFont, null, null, fontFamilySecondary, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777179, null);
    }


    public static final k2 getDefaultTextStyle() {
        return defaultTextStyle;
    }

    public static final z2 getSecondaryTextStyle() {
        return secondaryTextStyle;
    }
}
