/*
 * Holds the title, subtitle, price, distance and address texts and the two barriers of the
 * chain_location_item layout. The three-argument inflate supplies DataBindingUtil's default
 * component and calls the four-argument form, which inflates the layout with
 * ViewDataBinding.inflateInternal. The class is abstract, so an instance always comes from a
 * subclass.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ChainLocationItemBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView addressText;

    public final TypefacedTextView distanceText;

    /**
     * A Barrier is not drawn; it sits at the outermost edge of the views it references, so views
     * constrained to it shift when those views change size.
     */
    public final Barrier endBarrier;

    public final TypefacedTextView priceText;

    public final ConstraintLayout rootLayout;

    public final TypefacedTextView subtitleText;

    public final Barrier startBarrier;

    public final TypefacedTextView titleText;

    /**
     * Five parameters share the TypefacedTextView type, so the compiler cannot catch a swap among
     * titleText, subtitleText, priceText, distanceText and addressText.
     */
    protected ChainLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefacedTextView titleText, Barrier startBarrier, TypefacedTextView subtitleText,
        ConstraintLayout rootLayout, TypefacedTextView priceText, Barrier endBarrier,
        TypefacedTextView distanceText, TypefacedTextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.startBarrier = startBarrier;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.endBarrier = endBarrier;
        this.distanceText = distanceText;
        this.addressText = addressText;
    }

    public static ChainLocationItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Only this overload calls DataBindingUtil.getDefaultComponent(). The four-argument form skips it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChainLocationItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.chain_location_item, root, attachToRoot, bindingComponent);
    }
}
