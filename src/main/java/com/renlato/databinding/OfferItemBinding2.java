/*
 * Abstract binding exposing a divider, an icon and three TypefacedTextView labels as final fields,
 * set once by a subclass through the protected constructor after ViewDataBinding is initialised.
 * It has no inflate helpers, so instances come only from subclasses.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class OfferItemBinding2 extends ViewDataBinding {

    public final View divider;
    public final ImageView icon;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView actionText;
    protected OfferItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , ImageView icon
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        , TypefacedTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
