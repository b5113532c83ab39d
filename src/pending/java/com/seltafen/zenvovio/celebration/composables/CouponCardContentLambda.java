/*
 * Captures a coupon, a tint, front and back painters, a CouponState, a PrizeClaimListener, a
 * dismiss callback and an int of modifierFlags. On invoke, it forwards all of them, together with
 * its two arguments, to CouponCardDialogKt.CouponCardDialogWrapper. Implementing Function2 lets it
 * be passed wherever a two-argument Kotlin function is expected.
 */
package com.seltafen.zenvovio.celebration.composables;

import androidx.compose.runtime.j_2;
import androidx.compose.ui.graphics.l3;
import androidx.compose.ui.graphics.painter.Painter;

import com.seltafen.zenvovio.celebration.PrizeClaimListener;
import com.seltafen.zenvovio.celebration.celebrationcoupons.model.CouponItem;
import com.seltafen.zenvovio.celebration.viewmodel.CouponState;

import kotlin.jvm.functions.Function2;

public final class CouponCardContentLambda implements Function2 {
    public final CouponItem coupon;
    public final l3 tint;
    public final Painter frontImage;
    public final Painter backImage;
    public final CouponState state;
    public final PrizeClaimListener listener;
    public final kotlin.jvm.functions.a_2 onDismiss;
    public final int modifierFlags;

    public CouponCardContentLambda(CouponItem coupon, l3 tint, Painter frontImage, Painter backImage, CouponState state, PrizeClaimListener listener, kotlin.jvm.functions.a_2 onDismiss, int modifierFlags) {
        this.coupon = coupon;
        this.tint = tint;
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.state = state;
        this.listener = listener;
        this.onDismiss = onDismiss;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to j_2 and the second to Integer; other types throw
        // ClassCastException, and a null second argument passes through as null.
        return CouponCardDialogKt.CouponCardDialogWrapper(coupon, tint, frontImage, backImage, state, listener, onDismiss, this.modifierFlags, (j_2) obj, (Integer) obj2);
    }
}
