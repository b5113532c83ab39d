package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds the views of one bannerImage-bannerTitle row. Each field is final and set once in the constructor.
 */
public abstract class IconTitleLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TypefacedTextView bannerTitle;
    @NonNull
    public final ImageView bannerLogo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TypefacedTextView bannerAction;

    /**
     * Subclasses pass views by position in this order, not field order. bannerImage and bannerLogo are both
     * ImageView, so swapping them still compiles and binds the wrong view.
     */
    protected IconTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , TypefacedTextView bannerTitle
        , ConstraintLayout container
        , ImageView bannerLogo
        , TypefacedTextView bannerAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerTitle = bannerTitle;
        this.container = container;
        this.bannerLogo = bannerLogo;
        this.bannerAction = bannerAction;
    }

}
