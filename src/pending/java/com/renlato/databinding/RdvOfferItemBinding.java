package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binding for R.layout.rdv_offer_item, created through inflate.
 */
public abstract class RdvOfferItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final ImageView logo;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final RecyclerView offerList;
    public final TypefacedTextView valueText;
    public final TypefacedTextView descriptionText;
    public final TypefacedTextView footerText;
    public final TypefacedTextView actionText;
    public final TypefacedTextView footerNote;
    public final Group detailsGroup;
    /**
     * This is the binding of an included layout, not a plain view. Its views are reached through
     * it.
     */
    public final AllDealTimingItemBinding includedLayout;
    public final TableLayout tableLayout;

    /**
     * Parameter order differs from field order (includedLayout comes before detailsGroup), so
     * subclasses must follow this list.
     */
    protected RdvOfferItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , ImageView logo
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        , RecyclerView offerList
        , TypefacedTextView valueText
        , TypefacedTextView descriptionText
        , TypefacedTextView footerText
        , TypefacedTextView actionText
        , AllDealTimingItemBinding includedLayout
        , Group detailsGroup
        , TableLayout tableLayout
        , TypefacedTextView footerNote
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.logo = logo;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.offerList = offerList;
        this.valueText = valueText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.includedLayout = includedLayout;
        this.detailsGroup = detailsGroup;
        this.tableLayout = tableLayout;
        this.footerNote = footerNote;
    }

    /**
     * Delegates with a null binding component. When attachToParent is true, the inflated root is
     * added to root at once.
     */
    public static RdvOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }
    public static RdvOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        // Throws ClassCastException if the layout's binding is not an RdvOfferItemBinding.
        return (RdvOfferItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rdv_offer_item
            , root, attachToParent, bindingComponent);
    }
}
