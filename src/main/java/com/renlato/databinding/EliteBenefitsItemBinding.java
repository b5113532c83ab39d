/*
 * Provides the binding type for a benefit row, whose concrete subclass supplies seven views and
 * whose static inflate methods build it through inflateInternal with an optional parent. The
 * three-argument inflate adds the default component, and the four-argument one does the inflation
 * and the cast.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds one elite benefit row: an eliteItemPic, a title and subtitle, and dividers above and below.
 */
public abstract class EliteBenefitsItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final View bottomDivider;
    public final CircleImageView eliteItemPic;
    public final ConstraintLayout container;
    public final Group group;
    public final View topDivider;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * Parameter order differs from field order, with topDivider second and group third.
     * bottomDivider and topDivider are both plain View, so a subclass that passes them swapped
     * still compiles.
     */
    protected EliteBenefitsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider
        , View topDivider
        , Group group
        , CircleImageView eliteItemPic
        , ConstraintLayout container
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.eliteItemPic = eliteItemPic;
        this.container = container;
        this.group = group;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static EliteBenefitsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; root and attachToRoot are passed through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EliteBenefitsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot true, the row is added to root. Otherwise root at
        // most supplies layout params and the caller attaches the view.
        return ((EliteBenefitsItemBinding)inflateInternal(inflater, R.layout.elite_benefits_items, root, attachToRoot, component));
    }

}
