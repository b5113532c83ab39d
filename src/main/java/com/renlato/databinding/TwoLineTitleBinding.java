/*
 * Abstract data binding holding a title text, a subtitle text and a divider View, all stored by
 * the constructor from a concrete subclass. It defines no inflate helpers, binding variables or
 * observed fields of its own.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TwoLineTitleBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;

    public final TypefacedTextView subtitleText;

    public final View divider;

    /**
     * titleText and subtitleText share a type, so a subclass that swaps them still compiles but
     * shows each text in the other's view.
     */
    protected TwoLineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
