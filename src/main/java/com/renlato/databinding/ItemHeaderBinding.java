/*
 * Holds final references to a title and a subtitle text view, a divider view and a
 * ConstraintLayout, set once by a subclass through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemHeaderBinding extends ViewDataBinding {
    public final TypefacedTextView titleText;
    public final View dividerView;
    public final TypefacedTextView subtitleText;
    public final ConstraintLayout rootLayout;

    /**
     * titleText and subtitleText share a type, so callers must keep their order.
     */
    protected ItemHeaderBinding(Object data, View root, int barriers, TypefacedTextView titleText, View dividerView, TypefacedTextView subtitleText, ConstraintLayout rootLayout) {
        super(data,root,barriers);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
