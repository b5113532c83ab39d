/*
 * Exposes six views of a dialog layout as public final fields and inflates R.layout.review_dialog
 * with no parent through ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReviewDialogBinding extends ViewDataBinding {
    public final TypefacedTextView messageText;

    public final ImageView iconImage;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View iconContainer;

    public final TypefacedTextView negativeButton;

    public final TypefacedTextView positiveButton;

    public final TypefacedTextView titleText;

    /**
     * Stores each view unchanged; no argument is checked for null.
     */
    protected ReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView messageText, ImageView iconImage, View iconContainer,
            TypefacedTextView negativeButton, TypefacedTextView positiveButton,
            TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    /**
     * Inflates with no parent and the default component. The returned root is unattached.
     */
    public static ReviewDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent and false attachToRoot are fixed, so the root's XML layout params are not
     * applied until the caller places the view.
     */
    public static ReviewDialogBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ReviewDialogBinding>inflateInternal(inflater, R.layout.review_dialog, null, false, component);
    }
}
