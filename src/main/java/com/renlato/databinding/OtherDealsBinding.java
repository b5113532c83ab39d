/*
 * Abstract binding for other_deals_layout that exposes its image and root views and inflates that
 * layout through the data-binding inflater. The shorter inflate overload supplies the default
 * binding component to the four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;

public abstract class OtherDealsBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    /**
     * The fields are set once here, and a concrete binding passes in the views it located.
     */
    protected OtherDealsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    /**
     * The three-argument form forwards to the four-argument one with the default component.
     */
    public static OtherDealsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal, so it succeeds only if the binding created for
     * R.layout.other_deals_layout is an OtherDealsBinding. The root and attachToRoot arguments
     * behave as they do for LayoutInflater.inflate.
     */
    public static OtherDealsBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (OtherDealsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.other_deals_layout, root, attachToRoot, component);
    }
}
