/*
 * Collects the views of the elite_benefit_details_bottom_sheet layout. These are a header with
 * close button, info icon, title and subtitle, and a scrolling content area with a benefits
 * container and list. There are also a loading bar and a footer with call-to-action, action, terms
 * and note texts. The constructor stores twenty-two views. The inflate pair sends the layout id to
 * ViewDataBinding.inflateInternal, and the shorter form first fetches the default binding
 * component. No variables are declared, so the class only gives typed access to views.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EliteBenefitDetailsBottomSheetBinding extends ViewDataBinding {

    // views
    public final Barrier titleBarrier;
    public final ImageView closeButton;
    public final TypefacedTextView ctaButton;
    public final ImageView infoIcon;
    public final View headerDivider;
    public final Barrier headerBarrier;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final View footerDivider;
    /**
     * The two guidelines draw nothing; they are fixed lines that other views align to.
     */
    public final Guideline guideline;
    public final TypefacedTextView benefitText;
    public final ImageView benefitIcon;
    public final ScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final ProgressBar loadingBar;
    public final LinearLayout benefitsContainer;
    public final Guideline endGuideline;
    public final TypefacedTextView footerText;
    public final RecyclerView benefitsList;
    public final TypefacedTextView actionText;
    public final TypefacedTextView termsText;
    public final TypefacedTextView noteText;

    /**
     * Parameter order must match the order in which the subclass supplies views. Many neighbours
     * share a type, such as the TypefacedTextViews, so a swap would still compile but store the
     * wrong view in a field.
     */
    protected EliteBenefitDetailsBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Barrier titleBarrier, ImageView closeButton,
            TypefacedTextView ctaButton, ImageView infoIcon, View headerDivider,
            Barrier headerBarrier, TypefacedTextView titleText, TypefacedTextView subtitleText,
            View footerDivider, Guideline guideline, TypefacedTextView benefitText,
            ImageView benefitIcon, ScrollView scrollView, ConstraintLayout contentLayout,
            ProgressBar loadingBar, LinearLayout benefitsContainer, Guideline endGuideline,
            TypefacedTextView footerText, RecyclerView benefitsList,
            TypefacedTextView actionText, TypefacedTextView termsText,
            TypefacedTextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarrier = titleBarrier;
        this.closeButton = closeButton;
        this.ctaButton = ctaButton;
        this.infoIcon = infoIcon;
        this.headerDivider = headerDivider;
        this.headerBarrier = headerBarrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerDivider = footerDivider;
        this.guideline = guideline;
        this.benefitText = benefitText;
        this.benefitIcon = benefitIcon;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.benefitsContainer = benefitsContainer;
        this.endGuideline = endGuideline;
        this.footerText = footerText;
        this.benefitsList = benefitsList;
        this.actionText = actionText;
        this.termsText = termsText;
        this.noteText = noteText;
    }

    /**
     * Passes the default component through to the four-argument overload.
     */
    public static EliteBenefitDetailsBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EliteBenefitDetailsBottomSheetBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot true adds the sheet's root to root. False only borrows root's layout
        // parameters, or none when root is null.
        return (EliteBenefitDetailsBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.elite_benefit_details_bottom_sheet, root, attachToRoot, bindingComponent);
    }

}
