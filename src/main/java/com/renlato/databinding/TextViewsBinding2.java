/*
 * Holds four TypefacedTextView texts and two dividers. The class is abstract and has no inflate
 * methods, so a subclass supplies the views through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextViewsBinding2 extends androidx.databinding.ViewDataBinding {

    public final View divider;

    public final TypefacedTextView primaryText;

    public final TypefacedTextView secondaryText;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    public final View bottomDivider;

    /**
     * Parameters of the same type, such as divider and bottomDivider, are matched only by
     * position, so a swap compiles unnoticed.
     */
    protected TextViewsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TypefacedTextView titleText, TypefacedTextView subtitleText, View divider,
        TypefacedTextView primaryText, TypefacedTextView secondaryText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.bottomDivider = bottomDivider;
    }
}
