/*
 * An abstract binding base that stores six views in final public fields: two LinearLayouts, a
 * ConstraintLayout, a Toolbar, and title and subtitle TypefacedTextViews. It has no inflate()
 * helpers, and its constructor is protected, so instances come only through a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ToolbarLayoutBinding3 extends androidx.databinding.ViewDataBinding {

    /**
     * The fields are final and public, so callers read the views directly but cannot replace them
     * after construction.
     */
    public final LinearLayout containerLayout;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final LinearLayout bottomLayout;
    public final Toolbar toolbar;
    public final TypefacedTextView subtitleText;

    protected ToolbarLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout containerLayout, ConstraintLayout rootLayout, TypefacedTextView titleText,
                                    LinearLayout bottomLayout, Toolbar toolbar, TypefacedTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }
}
