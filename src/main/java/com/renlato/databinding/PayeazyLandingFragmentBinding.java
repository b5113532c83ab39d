/*
 * Declares the views of a screen layout as public final fields, with static inflate calls that
 * build a concrete binding from R.layout.payeazy_landing_fragment. The constructor takes 34 views
 * and two child bindings for included layouts, storing each in the field of the same name. Both
 * inflate overloads funnel into ViewDataBinding.inflateInternal, which inflates the layout and
 * returns the binding created for it.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Abstract, so a concrete subclass supplies the view lookups. Callers normally get an instance
 * through inflate rather than constructing one.
 */
public abstract class PayeazyLandingFragmentBinding extends ViewDataBinding {
    /**
     * Included layouts appear as their own binding objects rather than as views, so reach their
     * inner views through this field's members.
     */
    public final OptionItemBinding toolbarBinding;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references.
     */
    public final Group loadingGroup;

    /**
     * Each RecyclerView field needs an adapter and layout manager from the caller, because this
     * class sets neither.
     */
    public final RecyclerView offersRecycler;

    public final TypefacedTextView balanceText;

    public final RecyclerView walletRecycler;

    public final NestedScrollView scrollView;

    public final View dividerView;

    /**
     * This is also a nested binding of an included layout, alongside toolbarBinding.
     */
    public final ProfileHeaderBinding2 headerBinding;

    public final View overlayView;

    public final TypefacedTextView subtitleText;

    public final View separatorView;

    public final RecyclerView categoriesRecycler;

    public final Group emptyGroup;

    public final RecyclerView restaurantsRecycler;

    public final View topDividerView;

    public final View footerDivider;

    public final TypefacedTextView titleText;

    public final RecyclerView bannerRecycler;

    public final TypefacedTextView faqTitleText;

    public final ConstraintLayout rootLayout;

    public final ImageView logoImage;

    public final TypefacedTextView priorBookingTitle;

    public final ProgressBar progressBar;

    public final LinearLayout footerLayout;

    public final View backgroundView;

    public final TypefacedTextView noteText;

    public final TypefacedTextView hintText;

    public final TypefacedTextView priceText;

    public final TypefacedTextView priceLabelText;

    public final TypefacedTextView discountText;

    public final TypefacedTextView totalText;

    public final TypefacedTextView savingsText;

    public final View lineView;

    public final TypefacedTextView sortText;

    public final RecyclerView itemsRecycler;

    public final TypefacedTextView actionText;

    /**
     * Each argument is stored unchanged and nothing is validated, so a null view stays null in its
     * field.
     */
    protected PayeazyLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OptionItemBinding toolbarBinding, Group loadingGroup, RecyclerView offersRecycler,
            TypefacedTextView balanceText, RecyclerView walletRecycler, NestedScrollView scrollView,
            View dividerView, ProfileHeaderBinding2 headerBinding, View overlayView,
            TypefacedTextView subtitleText, View separatorView, RecyclerView categoriesRecycler,
            Group emptyGroup, RecyclerView restaurantsRecycler, View topDividerView, View footerDivider,
            TypefacedTextView titleText, RecyclerView bannerRecycler, TypefacedTextView faqTitleText,
            ConstraintLayout rootLayout, ImageView logoImage, TypefacedTextView priorBookingTitle,
            ProgressBar progressBar, LinearLayout footerLayout, View backgroundView,
            TypefacedTextView noteText, TypefacedTextView hintText, TypefacedTextView priceText,
            TypefacedTextView priceLabelText, TypefacedTextView discountText, TypefacedTextView totalText,
            TypefacedTextView savingsText, View lineView, TypefacedTextView sortText,
            RecyclerView itemsRecycler, TypefacedTextView actionText) {
        // The local field count reaches the base class, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.loadingGroup = loadingGroup;
        this.offersRecycler = offersRecycler;
        this.balanceText = balanceText;
        this.walletRecycler = walletRecycler;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.headerBinding = headerBinding;
        this.overlayView = overlayView;
        this.subtitleText = subtitleText;
        this.separatorView = separatorView;
        this.categoriesRecycler = categoriesRecycler;
        this.emptyGroup = emptyGroup;
        this.restaurantsRecycler = restaurantsRecycler;
        this.topDividerView = topDividerView;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.bannerRecycler = bannerRecycler;
        this.faqTitleText = faqTitleText;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.priorBookingTitle = priorBookingTitle;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.backgroundView = backgroundView;
        this.noteText = noteText;
        this.hintText = hintText;
        this.priceText = priceText;
        this.priceLabelText = priceLabelText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.savingsText = savingsText;
        this.lineView = lineView;
        this.sortText = sortText;
        this.itemsRecycler = itemsRecycler;
        this.actionText = actionText;
    }

    /**
     * Uses the default component. When attachToRoot is true the inflated view is added to root. When it
     * is false, root only supplies layout params and the caller must add the view.
     */
    public static PayeazyLandingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // getDefaultComponent returns whatever component was set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Explicit-component overload: component is passed straight to inflateInternal for any binding
     * adapters that need it.
     */
    public static PayeazyLandingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.payeazy_landing_fragment through DataBindingUtil and
        // returns the binding created for that layout. The explicit type argument gives that
        // result this class's type.
        return ViewDataBinding.<PayeazyLandingFragmentBinding>inflateInternal(inflater,
                R.layout.payeazy_landing_fragment, root, attachToRoot, component);
    }
}
