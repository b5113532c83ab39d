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
 * View references for R.layout.payeazy_landing_fragment. Each is assigned once in the constructor
 * and is final, so a view swapped at runtime is never reflected here.
 */
public abstract class PayeazyLandingFragmentBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view. Its own views are reached through
     * this object rather than through fields of this class.
     */
    public final OptionItemBinding includedLayout;

    public final Group contentGroup;

    public final RecyclerView bannerRecycler;

    public final TypefacedTextView titleText;

    public final RecyclerView categoriesRecycler;

    public final NestedScrollView scrollView;

    public final View dividerView;

    /**
     * This is also a nested binding of an included layout, alongside includedLayout.
     */
    public final ProfileHeaderBinding2 includedView;

    public final View bottomDividerView;

    public final TypefacedTextView descriptionText;

    public final View separatorView;

    public final RecyclerView itemsRecycler;

    public final Group emptyStateGroup;

    public final RecyclerView offersRecycler;

    public final View topDividerView;

    public final View footerSeparator;

    public final TypefacedTextView hintText;

    public final RecyclerView faqRecycler;

    public final TypefacedTextView faqTitleText;

    public final ConstraintLayout rootLayout;

    public final ImageView logoImage;

    public final TypefacedTextView noteText;

    public final ProgressBar progressBar;

    public final LinearLayout footerLayout;

    public final View bottomShadowView;

    public final TypefacedTextView balanceText;

    public final TypefacedTextView balanceLabelText;

    public final TypefacedTextView amountText;

    public final TypefacedTextView discountText;

    public final TypefacedTextView totalText;

    public final TypefacedTextView termsTitleText;

    public final TypefacedTextView tncText;

    public final View lineView;

    public final TypefacedTextView sortText;

    public final RecyclerView transactionRecycler;

    public final TypefacedTextView viewMoreText;

    /**
     * The concrete subclass passes views by position. Inserting or reordering a parameter shifts
     * every later view into the wrong field; between two View or two RecyclerView parameters, that
     * mistake still compiles.
     */
    protected PayeazyLandingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OptionItemBinding includedLayout, Group contentGroup, RecyclerView bannerRecycler,
            TypefacedTextView titleText, RecyclerView categoriesRecycler, NestedScrollView scrollView,
            View dividerView, ProfileHeaderBinding2 includedView, View bottomDividerView,
            TypefacedTextView descriptionText, View separatorView, RecyclerView itemsRecycler,
            Group emptyStateGroup, RecyclerView offersRecycler, View topDividerView, View footerSeparator,
            TypefacedTextView hintText, RecyclerView faqRecycler, TypefacedTextView faqTitleText,
            ConstraintLayout rootLayout, ImageView logoImage, TypefacedTextView noteText,
            ProgressBar progressBar, LinearLayout footerLayout, View bottomShadowView,
            TypefacedTextView balanceText, TypefacedTextView balanceLabelText, TypefacedTextView amountText,
            TypefacedTextView discountText, TypefacedTextView totalText, TypefacedTextView termsTitleText,
            TypefacedTextView tncText, View lineView, TypefacedTextView sortText,
            RecyclerView transactionRecycler, TypefacedTextView viewMoreText) {
        // _localFieldCount is handed unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.contentGroup = contentGroup;
        this.bannerRecycler = bannerRecycler;
        this.titleText = titleText;
        this.categoriesRecycler = categoriesRecycler;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.includedView = includedView;
        this.bottomDividerView = bottomDividerView;
        this.descriptionText = descriptionText;
        this.separatorView = separatorView;
        this.itemsRecycler = itemsRecycler;
        this.emptyStateGroup = emptyStateGroup;
        this.offersRecycler = offersRecycler;
        this.topDividerView = topDividerView;
        this.footerSeparator = footerSeparator;
        this.hintText = hintText;
        this.faqRecycler = faqRecycler;
        this.faqTitleText = faqTitleText;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.noteText = noteText;
        this.progressBar = progressBar;
        this.footerLayout = footerLayout;
        this.bottomShadowView = bottomShadowView;
        this.balanceText = balanceText;
        this.balanceLabelText = balanceLabelText;
        this.amountText = amountText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.termsTitleText = termsTitleText;
        this.tncText = tncText;
        this.lineView = lineView;
        this.sortText = sortText;
        this.transactionRecycler = transactionRecycler;
        this.viewMoreText = viewMoreText;
    }

    /**
     * Uses a null component. When attachToRoot is true the inflated view is added to root. When it
     * is false, root only supplies layout params and the caller must add the view.
     */
    public static PayeazyLandingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * component is passed straight to inflateInternal and may be null, as the shorter overload
     * passes.
     */
    public static PayeazyLandingFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<PayeazyLandingFragmentBinding>inflateInternal(inflater,
                R.layout.payeazy_landing_fragment, root, attachToRoot, component);
    }
}
