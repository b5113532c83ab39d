/*
 * Abstract binding for the permission_fragment layout, exposing an icon, a title, a subtitle and a
 * RecyclerView. The static inflate overloads turn that layout into a binding. The three-argument
 * form fetches the default component and defers to the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PermissionFragmentBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TypefacedTextView titleText;
    public final RecyclerView recyclerView;
    public final TypefacedTextView subtitleText;

    /**
     * Title comes before the RecyclerView and the subtitle after it, so subclasses must pass the
     * views in that order.
     */
    protected PermissionFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TypefacedTextView titleText, RecyclerView recyclerView, TypefacedTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent() and then passes the default binding component to the overload below. Calling the
     * four-argument overload directly skips the DataBindingUtil.getDefaultComponent() call.
     */
    public static PermissionFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PermissionFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object obj) {
        // The cast succeeds only if the binding the library creates for
        // R.layout.permission_fragment is a subclass of this type.
        return (PermissionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.permission_fragment, container, attachToParent, obj);
    }
}
