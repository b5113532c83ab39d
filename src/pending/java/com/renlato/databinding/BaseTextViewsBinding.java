package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds a background, three text views and three dividers for layouts that share this shape. Every
 * field is final and assigned once from the constructor arguments, in declaration order.
 */
public abstract class BaseTextViewsBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView valueText;
    @NonNull
    public final View leftDivider;
    @NonNull
    public final View centerDivider;
    @NonNull
    public final View rightDivider;

    protected BaseTextViewsBinding(Object bindingComponent, View root, int localFieldCount,
                                   View backgroundView, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView valueText, View leftDivider, View centerDivider, View rightDivider) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.leftDivider = leftDivider;
        this.centerDivider = centerDivider;
        this.rightDivider = rightDivider;
    }

}
