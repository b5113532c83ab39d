/*
 * Holds the views of the search location list item and inflates that layout through the
 * data-binding runtime, returning the concrete binding typed as this class. inflate fills in the
 * default component, while inflateWith takes an explicit one, which supplies binding adapters when
 * non-null.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SearchLocationItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final TypefacedTextView titleTv;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView imageView;
    public final TypefacedTextView subtitleTv;
    public final TypefacedTextView distanceTv;

    protected SearchLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CardView cardView, TypefacedTextView titleTv, ConstraintLayout contentLayout, ShapeableImageView imageView, TypefacedTextView subtitleTv, TypefacedTextView distanceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleTv = titleTv;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.subtitleTv = subtitleTv;
        this.distanceTv = distanceTv;
    }

    public static SearchLocationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params and the caller adds the view;
        // with true, the view is added to root at once.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchLocationItemBinding inflateWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding registered for this layout being a subclass of this type.
        return (SearchLocationItemBinding)inflateInternal(inflater, R.layout.new_search_location_item, root, attachToRoot, component);
    }
}
