/*
 * Holds the two views of a tooltip layout, a message text and its TooltipBackgroundLL container,
 * in final fields set once by the protected constructor. There is no inflate helper, so instances
 * come only from a concrete subclass that supplies both views.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TooltipBackgroundLL;

public abstract class BookingDetailSupportTooltipBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView messageText;
    @NonNull
    public final TooltipBackgroundLL tooltipBackground;

    protected BookingDetailSupportTooltipBinding(Object bindingComponent, View root, int localFieldCount,
            com.seltafen.zenvovio.view.TypefacedTextView messageText, TooltipBackgroundLL tooltipBackground) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.tooltipBackground = tooltipBackground;
    }
}
