/*
 * Abstract base keeping three typed view references, a ShapeableImageView, an AppCompatTextView
 * and a ConstraintLayout, as public final fields set by the constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShapeableAvatarBindingBase extends ViewDataBinding {

    // views
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * Subclasses pass avatar, label and container in this order, which differs from the field
     * order above.
     */
    protected ShapeableAvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView avatar
        , androidx.appcompat.widget.AppCompatTextView label
        , androidx.constraintlayout.widget.ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.label = label;
        this.container = container;
    }
}
