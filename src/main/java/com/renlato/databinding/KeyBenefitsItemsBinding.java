/*
 * Holds the views of the key_benefits_items layout. These are top, bottom and separator views, an
 * icon, a container layout, a Group, and three texts named titleTv, titleText and conditionText.
 * Both inflate methods end in ViewDataBinding.inflateInternal with that layout id, and the
 * three-argument form only adds the default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class KeyBenefitsItemsBinding extends ViewDataBinding {

    // views
    public final View topDivider;
    public final View bottomDivider;
    public final TypefacedTextView titleTv;
    /**
     * Visibility set on this Group applies to every view it references, so they are shown or
     * hidden with one call.
     */
    public final Group contentGroup;
    public final View separatorView;
    public final ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView conditionText;

    /**
     * titleTv and titleText share a type and sit apart in the list, so only the positional order
     * ties each one to its view.
     */
    protected KeyBenefitsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View topDivider, View bottomDivider, TypefacedTextView titleTv, Group contentGroup,
            View separatorView, ImageView iconImage,
            androidx.constraintlayout.widget.ConstraintLayout containerLayout,
            TypefacedTextView titleText, TypefacedTextView conditionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleTv = titleTv;
        this.contentGroup = contentGroup;
        this.separatorView = separatorView;
        this.iconImage = iconImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.conditionText = conditionText;
    }

    /**
     * Passes the default component.
     */
    public static KeyBenefitsItemsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static KeyBenefitsItemsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast and throws ClassCastException if another class binds this layout.
        // With attachToRoot true, the view is already added to root.
        return (KeyBenefitsItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.key_benefits_items, root, attachToRoot, bindingComponent);
    }

}
