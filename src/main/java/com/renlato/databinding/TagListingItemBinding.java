/*
 * Holds a CardView and the text inside it for the new_tag_listing_items layout. The static inflate
 * methods build the binding and cast it to this type, with the three-argument form delegating to
 * the four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.renlato.R;

public abstract class TagListingItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView tagText;
    protected TagListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.cardview.widget.CardView cardView,
        com.seltafen.zenvovio.view.TypefacedTextView tagText) {
        // The superclass is initialised before the two view fields are set, and each is set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tagText = tagText;
    }
    @NonNull
    public static TagListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * bindingComponent may be null. attachToRoot decides whether the inflated card is added to
     * root.
     */
    @NonNull
    public static TagListingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes new_tag_listing_items yields a binding of this type. Any other binding
        // type throws ClassCastException.
        return (TagListingItemBinding)inflateInternal(inflater, R.layout.new_tag_listing_items, root, attachToRoot, bindingComponent);
    }
}
