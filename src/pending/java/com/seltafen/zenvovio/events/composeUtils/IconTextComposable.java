/*
 * Packs every argument of one TypefacedText call into final fields so the call can be repeated
 * later. invoke takes a Composer and an Integer and passes the twenty-one value arguments and four
 * int flags back to IconTextComposableKt.TypefacedText in constructor order. It then appends the
 * Composer and the Integer. Nothing is computed or changed here, so every invocation uses the same
 * stored values.
 */
package com.seltafen.zenvovio.events.composeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.y;
import androidx.compose.ui.text.style.i_2;
import androidx.compose.ui.text.style.j_2;
import androidx.compose.ui.text.z2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes TypefacedText with its captured arguments. */
public final class IconTextComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * Colours, sizes and line height are held as primitive long values and passed on without
     * conversion.
     */
    public final long textColor;
    public final long backgroundColor;
    public final y fontFamily;
    public final long fontSize;
    public final j_2 textDecoration;
    public final i_2 textAlign;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    public final z2 textStyle;
    public final Function1 onTextLayout;
    public final Painter iconSvg;
    public final float iconSize;
    public final long iconColor;
    public final float iconSpacing;
    public final IconPlacement iconPlacement;
    public final String contentDescription;
    /**
     * The four int fields from here on are stored exactly as given and forwarded untouched; no
     * code here reads their bits.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;

    /**
     * Parameter order matches both the field order and the argument order of the TypefacedText
     * call in invoke, so adding a parameter means changing all three together.
     */
    public IconTextComposable(String text, Modifier modifier, long textColor, long backgroundColor, y fontFamily,
            long fontSize, j_2 textDecoration, i_2 textAlign, long lineHeight, int maxLines, boolean softWrap,
            int overflow, int minLines, z2 textStyle, Function1 onTextLayout, Painter iconSvg, float iconSize,
            long iconColor, float iconSpacing, IconPlacement iconPlacement, String contentDescription, int changed,
            int changed1, int changed2, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.onTextLayout = onTextLayout;
        this.iconSvg = iconSvg;
        this.iconSize = iconSize;
        this.iconColor = iconColor;
        this.iconSpacing = iconSpacing;
        this.iconPlacement = iconPlacement;
        this.contentDescription = contentDescription;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaultFlags;
    }

    /**
     * p0 must be a Composer and p1 an Integer, otherwise the casts throw ClassCastException before
     * TypefacedText runs; the result of TypefacedText is returned unchanged.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        return IconTextComposableKt.TypefacedText(this.text, this.modifier, this.textColor, this.backgroundColor, this.fontFamily, this.fontSize, this.textDecoration, this.textAlign, this.lineHeight, this.maxLines, this.softWrap, this.overflow, this.minLines, this.textStyle, this.onTextLayout, this.iconSvg, this.iconSize, this.iconColor, this.iconSpacing, this.iconPlacement, this.contentDescription, this.$changed, this.$changed1, this.$changed2, this.$default, (Composer) p0, (Integer) p1);
    }
}
