/*
 * Holds the views of an offer item layout, including the binding of an included timing layout, and
 * inflates R.layout.rdv_offer_item under a parent the caller gives. The three-argument inflate
 * supplies the default binding component. The four-argument one inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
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

public abstract class RdvOfferItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView banner;
    public final ImageView logo;
    public final TypefacedTextView titleText;
    public final TypefacedTextView offersTV;
    public final RecyclerView paraRv;
    public final TypefacedTextView paraText;
    public final TypefacedTextView paraTextWIcon;
    public final TypefacedTextView question;
    public final TypefacedTextView subTitle;
    public final TypefacedTextView title;
    public final Group detailsGroup;
    /**
     * Binding of the included timing layout; its views are reached through it rather than as
     * fields here.
     */
    public final AllDealTimingItemBinding includedLayout;
    public final TableLayout tableLayout;

    /**
     * Parameter order differs from field order: includedLayout comes before detailsGroup, and
     * title is last. Seven parameters are TypefacedTextView, so a subclass that mixes up titleText
     * and title still compiles but exposes the wrong text views.
     */
    protected RdvOfferItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView banner
        , ImageView logo
        , TypefacedTextView titleText
        , TypefacedTextView offersTV
        , RecyclerView paraRv
        , TypefacedTextView paraText
        , TypefacedTextView paraTextWIcon
        , TypefacedTextView question
        , TypefacedTextView subTitle
        , AllDealTimingItemBinding includedLayout
        , Group detailsGroup
        , TableLayout tableLayout
        , TypefacedTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.logo = logo;
        this.titleText = titleText;
        this.offersTV = offersTV;
        this.paraRv = paraRv;
        this.paraText = paraText;
        this.paraTextWIcon = paraTextWIcon;
        this.question = question;
        this.subTitle = subTitle;
        this.includedLayout = includedLayout;
        this.detailsGroup = detailsGroup;
        this.tableLayout = tableLayout;
        this.title = title;
    }

    /**
     * Delegates with the default binding component. When attachToParent is true, the inflated root is
     * added to root at once.
     */
    public static RdvOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToParent false the caller must add the returned root to root, or to another
     * parent, itself; root is still used to build the layout parameters.
     */
    public static RdvOfferItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, Object bindingComponent) {
        return (RdvOfferItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.rdv_offer_item
            , root, attachToParent, bindingComponent);
    }
}
