/*
 * Abstract base that holds four views of an image card layout: an image, a container, a divider
 * and a title text. They are public final fields set once by the protected constructor, and a
 * concrete binding supplies the views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageCardBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout containerLayout;
    public final View divider;
    public final TypefacedTextView titleText;
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ConstraintLayout containerLayout, View divider
        , TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.titleText = titleText;
    }
}
