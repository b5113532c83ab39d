/*
 * Packages one call to CheckoutPaymentDetailKt.PaymentDetailRowEntry as a two-argument function.
 * The constructor captures the title and subtitle text, a font scale, four long colour values, the
 * text alignment, two fonts, a modifier, line limits and a changed value. invoke adds the composer
 * and flags given at call time, in that order after the captured ones, and returns what
 * PaymentDetailRowEntry returns.
 */
package com.seltafen.zenvovio.events.checkout.composeComponent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class CheckoutComposableLambda implements Function2 {
    public final String $title;
    public final double $fontScale;
    public final String $subtitle;
    public final long $titleColor;
    public final long $subtitleColor;
    public final long $backgroundColor;
    public final long $borderColor;
    public final androidx.compose.ui.text.style.j_2 $textAlign;
    public final androidx.compose.ui.text.font.y $titleFont;
    public final androidx.compose.ui.text.font.y $subtitleFont;
    public final Modifier $modifier;
    public final int $maxLines;
    public final int $minLines;
    /**
     * Captured once at construction; the changedFlags given to invoke are a separate per-call
     * value, and both are forwarded.
     */
    public final int $$changed;

    public CheckoutComposableLambda(String title, double fontScale, String subtitle,
                                    long titleColor, long subtitleColor, long backgroundColor,
                                    long borderColor, androidx.compose.ui.text.style.j_2 textAlign,
                                    androidx.compose.ui.text.font.y titleFont,
                                    androidx.compose.ui.text.font.y subtitleFont, Modifier modifier, int maxLines,
                                    int minLines, int changed) {
        this.$title = title;
        this.$fontScale = fontScale;
        this.$subtitle = subtitle;
        this.$titleColor = titleColor;
        this.$subtitleColor = subtitleColor;
        this.$backgroundColor = backgroundColor;
        this.$borderColor = borderColor;
        this.$textAlign = textAlign;
        this.$titleFont = titleFont;
        this.$subtitleFont = subtitleFont;
        this.$modifier = modifier;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        return CheckoutPaymentDetailKt.PaymentDetailRowEntry(
                this.$title,
                this.$fontScale,
                this.$subtitle,
                this.$titleColor,
                this.$subtitleColor,
                this.$backgroundColor,
                this.$borderColor,
                this.$textAlign,
                this.$titleFont,
                this.$subtitleFont,
                this.$modifier,
                this.$maxLines,
                this.$minLines,
                this.$$changed,
                (Composer) composer,
                (Integer) changedFlags
        );
    }
}
