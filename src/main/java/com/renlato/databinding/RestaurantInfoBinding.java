/*
 * Holds final references to title, subtitle and price text, a CircleImageView avatar, an ImageView
 * icon, and header and content ConstraintLayouts. A subclass supplies them once through the
 * protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantInfoBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView titleText;
    public final CircleImageView avatarImage;
    public final ConstraintLayout headerLayout;
    public final TypefacedTextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ImageView iconImage;
    public final TypefacedTextView priceText;

    /**
     * The three text views share a type, and so do the two layouts, so a swapped argument compiles
     * but wires the wrong view.
     */
    protected RestaurantInfoBinding(Object data, View view, int localFieldCount, TypefacedTextView titleText,
            CircleImageView avatarImage, ConstraintLayout headerLayout, TypefacedTextView subtitleText,
            ConstraintLayout contentLayout, ImageView iconImage, TypefacedTextView priceText) {
        super(data, view, localFieldCount);
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.priceText = priceText;
    }
}
