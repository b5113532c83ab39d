/*
 * Holds the views of the my_prime_partners_item layout for a concrete subclass, which fills these
 * final fields through the protected constructor. The static inflate methods inflate that layout
 * and cast the resulting binding to this type. The three-argument form delegates to the
 * four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renlato.R;

public abstract class PrimePartnersItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor. The fields are marked non-null,
     * and the constructor stores each value unchecked.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView detailText;
    protected PrimePartnersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Barrier barrier,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View divider,
        com.seltafen.zenvovio.view.TypefacedTextView titleText, android.widget.ImageView iconImage,
        com.seltafen.zenvovio.view.TypefacedTextView subtitleText,
        com.seltafen.zenvovio.view.TypefacedTextView detailText) {
        // The superclass is initialised with the component, root and local field count before any
        // view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @NonNull
    public static PrimePartnersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent may be null. When attachToRoot is true, the inflated view is added to root,
     * as with LayoutInflater.
     */
    @NonNull
    public static PrimePartnersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes my_prime_partners_item is inflated into a binding of this type. Any
        // other binding type throws ClassCastException.
        return (PrimePartnersItemBinding)inflateInternal(inflater, R.layout.my_prime_partners_item, root, attachToRoot, bindingComponent);
    }
}
