/*
 * Holds final references to the six views of an offer item layout and inflates that layout into a
 * binding. Both inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and
 * the result is cast to this type. The layout must therefore resolve to a subclass of this class.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.nex3z.flowlayout.FlowLayout;

public abstract class SelectOfferItemBinding extends androidx.databinding.ViewDataBinding {
    public final FlowLayout tagsLayout;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final CardView cardView;
    public final TypefacedTextView titleTv;
    public final TypefacedTextView priceTv;

    /**
     * Stores each view as given, with parameters in the same order as the fields.
     */
    protected SelectOfferItemBinding(Object bindingComponent, View root, int localFieldCount
        , FlowLayout tagsLayout
        , Guideline startGuideline
        , Guideline endGuideline
        , CardView cardView
        , TypefacedTextView titleTv
        , TypefacedTextView priceTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tagsLayout = tagsLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.cardView = cardView;
        this.titleTv = titleTv;
        this.priceTv = priceTv;
    }
    /**
     * Convenience overload that inflates with the default binding component.
     */
    public static SelectOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default, which is null
        // unless one was set earlier.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root, as with LayoutInflater.
        // The cast throws ClassCastException if the layout resolves to another binding class.
        return (SelectOfferItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.select_retaurant_offer_item, root, attachToRoot, bindingComponent);
    }

}
