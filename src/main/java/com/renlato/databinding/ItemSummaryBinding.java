/*
 * Abstract holder for a summary row's four text views and its divider. A subclass supplies the
 * views through the protected constructor, and the class has no inflate method or binding logic.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    public final TypefacedTextView captionText;

    public final View divider;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    public final TypefacedTextView valueText;

    /**
     * Four of the parameters are TypefacedTextViews, so their order must match exactly. Swapping
     * any two of them compiles but would bind the wrong text views.
     */
    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount, View divider, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView valueText, TypefacedTextView captionText) {

        super(bindingComponent, root, localFieldCount);

        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.captionText = captionText;

    }

}
