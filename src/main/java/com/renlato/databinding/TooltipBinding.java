/*
 * Keeps final references to a TooltipBackgroundLL and a TypefacedTextView, each assigned once by a
 * subclass constructor; no data is bound here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TooltipBackgroundLL;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TooltipBinding extends ViewDataBinding {

    public final TooltipBackgroundLL tooltipLayout;
    public final TypefacedTextView tooltipTextView;

    /**
     * Order matches the fields: tooltipLayout, then tooltipTextView.
     */
    protected TooltipBinding(Object dataBindingComponent, View root, int localFieldCount,
                 TooltipBackgroundLL tooltipLayout,
                 TypefacedTextView tooltipTextView) {
        super(dataBindingComponent, root, localFieldCount);
        this.tooltipLayout = tooltipLayout;
        this.tooltipTextView = tooltipTextView;
    }
}
