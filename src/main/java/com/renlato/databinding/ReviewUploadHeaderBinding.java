/*
 * Abstract binding for the review_upload_image_header layout, with a title and a description text
 * view. The three-argument inflate adds the default component, and the four-argument one inflates
 * the layout and casts the binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReviewUploadHeaderBinding extends ViewDataBinding {
    public final TypefacedTextView descriptionText;
    public final TypefacedTextView titleText;

    /**
     * Title is the first view argument even though descriptionText is declared first; both are
     * TypefacedTextView, so a swap would compile.
     */
    protected ReviewUploadHeaderBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, TypefacedTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static ReviewUploadHeaderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ReviewUploadHeaderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object obj) {
        // The layout resource name differs from the class name; the cast holds only while that
        // layout's binding extends this type.
        return (ReviewUploadHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_upload_image_header, container, attachToParent, obj);
    }
}
