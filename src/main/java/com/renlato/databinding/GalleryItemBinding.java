/*
 * Holds the shaped photo view and the root of one gallery cell and inflates R.layout.gallery_item.
 * The three-argument inflate fills in the global default component and delegates to the
 * four-argument one, which inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GalleryItemBinding extends ViewDataBinding {
    /**
     * A Material ShapeableImageView, which clips its image to a ShapeAppearanceModel such as
     * rounded corners.
     */
    public final ShapeableImageView photoImage;
    public final ConstraintLayout rootLayout;

    protected GalleryItemBinding(Object component, View root, int localFieldCount, ShapeableImageView photoImage, ConstraintLayout rootLayout) {
        super(component, root, localFieldCount);
        this.photoImage = photoImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Passes the default component. With attachToRoot true, root must not be null.
     */
    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // GalleryItemBinding.
        return (GalleryItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, component);
    }
}
