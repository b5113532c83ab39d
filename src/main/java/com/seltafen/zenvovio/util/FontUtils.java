package com.seltafen.zenvovio.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.compose.ui.text.font.FontWeight;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's typefaces. Roboto is Android's own sans-serif family, so each style is taken from the
 * system family of that weight and kept once loaded.
 */
public final class FontUtils {

    public enum Font {
        ROBOTO("sans-serif");

        final String family;

        Font(String family) {
            this.family = family;
        }
    }

    public enum Style {
        REGULAR(0, "", Typeface.NORMAL), BOLD(1, "", Typeface.BOLD), MEDIUM(2, "-medium", Typeface.NORMAL);

        public final int value;
        final String familySuffix;
        final int typefaceStyle;

        Style(int value, String familySuffix, int typefaceStyle) {
            this.value = value;
            this.familySuffix = familySuffix;
            this.typefaceStyle = typefaceStyle;
        }

        static Style fromValue(int value) {
            for (Style style : values()) {
                if (style.value == value) {
                    return style;
                }
            }
            return REGULAR;
        }
    }

    private static final Map<String, Typeface> cache = new HashMap<>();

    private FontUtils() {
    }

    public static synchronized Typeface getTypeface(Font font, Style style) {
        String key = font.name() + style.name();
        Typeface typeface = cache.get(key);
        if (typeface == null) {
            typeface = Typeface.create(font.family + style.familySuffix, style.typefaceStyle);
            cache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface getTypeface(Font font, int styleValue) {
        return getTypeface(font, Style.fromValue(styleValue));
    }

    public static Typeface getTypeface(Style style) {
        return getTypeface(Font.ROBOTO, style);
    }

    public static Typeface getTypefaceByValue(int styleValue) {
        return getTypeface(Font.ROBOTO, Style.fromValue(styleValue));
    }

    /**
     * Gives a text view the app font, bold where its own style (android:textStyle) is bold.
     */
    public static void applyTypeface(TextView view, Context context, AttributeSet attrs) {
        Typeface current = view.getTypeface();
        Style style = current != null && current.isBold() ? Style.BOLD : Style.REGULAR;
        view.setTypeface(getTypeface(Font.ROBOTO, style));
    }

    /** The weight that highlighted Compose text (prices, calls to action) is drawn in. */
    public static FontWeight highlightWeight() {
        return FontWeight.Companion.getBold();
    }
}
