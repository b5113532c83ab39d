/*
 * Holds final references to the views of a layout built around a ShapeableImageView and a set of
 * text views and dividers. The protected constructor receives views a concrete subclass resolved,
 * forwards localFieldCount to ViewDataBinding, and stores each reference unchanged. Callers use
 * these public fields to reach views without an id lookup.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShapedImageBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView titleTv;
    public final TypefacedTextView subtitleTv;
    public final TypefacedTextView captionTv;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final TypefacedTextView labelTv;
    public final TypefacedTextView valueTv;
    /**
     * A Material ShapeableImageView, which clips its image to the outline set by its shape
     * appearance.
     */
    public final ShapeableImageView shapeImage;
    public final TypefacedTextView leftTv;
    public final TypefacedTextView rightTv;
    public final TypefacedTextView extraTv;
    public final TypefacedTextView footerTv;
    public final android.view.View footerDivider;

    /**
     * The 13 parameters are assigned positionally. Several are TypefacedTextView or View, so a
     * swapped pair compiles but fills the wrong fields.
     */
    protected ShapedImageBinding(Object bindingComponent, View root, int localFieldCount
        , TypefacedTextView titleTv
        , TypefacedTextView subtitleTv
        , TypefacedTextView captionTv
        , View topDivider
        , View bottomDivider
        , TypefacedTextView labelTv
        , TypefacedTextView valueTv
        , ShapeableImageView shapeImage
        , TypefacedTextView leftTv
        , TypefacedTextView rightTv
        , TypefacedTextView extraTv
        , TypefacedTextView footerTv
        , View footerDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.captionTv = captionTv;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.labelTv = labelTv;
        this.valueTv = valueTv;
        this.shapeImage = shapeImage;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
        this.extraTv = extraTv;
        this.footerTv = footerTv;
        this.footerDivider = footerDivider;
    }

}
