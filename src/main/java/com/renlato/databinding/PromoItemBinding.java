/*
 * Holds direct references to the views of a promo item: two guidelines, an icon and four text
 * views, each stored once in a final field by the protected constructor. With no inflate method or
 * binding logic here, instances come only from a subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PromoItemBinding extends ViewDataBinding {

    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TypefacedTextView valueText;
    @NonNull
    public final TypefacedTextView detailText;


    /**
     * Four parameters are TypefacedTextViews and two are Guidelines, so swapping arguments of the
     * same type compiles but binds fields to the wrong views.
     */
    protected PromoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline startGuideline, TypefacedTextView titleText, ImageView iconImage
            , TypefacedTextView subtitleText, Guideline endGuideline, TypefacedTextView valueText
            , TypefacedTextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.endGuideline = endGuideline;
        this.valueText = valueText;
        this.detailText = detailText;

    }

}
