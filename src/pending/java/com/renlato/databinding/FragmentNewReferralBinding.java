package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View references for fragment_new_referral: a three-step list, help and footer rows, two
 * guidelines, a barrier and two nested include bindings.
 */
public abstract class FragmentNewReferralBinding extends ViewDataBinding {
    public final TypefacedTextView bottomText;
    public final ConstraintLayout footerLayout;
    public final TypefacedTextView footerText;
    public final TitleContainerBinding shareBinding;
    public final ImageView iconTwo;
    public final ConstraintLayout stepsLayout;
    public final TypefacedTextView helpLabel;
    public final View helpDivider;
    public final ImageView helpIcon;
    public final ProgressBar loadingBar;
    public final ImageView iconOne;
    public final SimpleTextContainerBinding headerBinding;
    public final TypefacedTextView helpText;
    public final Group groupView;
    public final Guideline endGuideline;
    public final Barrier contentBarrier;
    public final ConstraintLayout rootLayout;
    public final ImageView bottomIcon;
    public final View sepTwo;
    public final TypefacedTextView stepOneText;
    public final View sepOne;
    public final Guideline startGuideline;
    public final TypefacedTextView stepTwoText;
    public final View dividerTop;
    public final TypefacedTextView stepThreeText;
    public final TypefacedTextView titleText;
    public final ImageView helpArrow;
    public final ImageView stepOneImage;

    /**
     * Thirty positional arguments, in an order unlike the field declarations. Many share a type
     * (ImageView, TypefacedTextView, View), so a misordered call still compiles and binds the
     * wrong views.
     */
    protected FragmentNewReferralBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, Group groupView, SimpleTextContainerBinding headerBinding, Guideline startGuideline, View dividerTop, TypefacedTextView titleText, ImageView stepOneImage, TitleContainerBinding shareBinding, ImageView iconOne, ConstraintLayout stepsLayout, ProgressBar loadingBar, View sepOne, TypefacedTextView stepOneText, ImageView iconTwo, TypefacedTextView stepTwoText, View sepTwo, Barrier contentBarrier, TypefacedTextView stepThreeText, ConstraintLayout footerLayout, TypefacedTextView footerText, Guideline endGuideline, TypefacedTextView helpLabel, ImageView helpIcon, TypefacedTextView helpText, View helpDivider, ImageView helpArrow, TypefacedTextView bottomText, ImageView bottomIcon) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.groupView = groupView;
        this.headerBinding = headerBinding;
        this.startGuideline = startGuideline;
        this.dividerTop = dividerTop;
        this.titleText = titleText;
        this.stepOneImage = stepOneImage;
        this.shareBinding = shareBinding;
        this.iconOne = iconOne;
        this.stepsLayout = stepsLayout;
        this.loadingBar = loadingBar;
        this.sepOne = sepOne;
        this.stepOneText = stepOneText;
        this.iconTwo = iconTwo;
        this.stepTwoText = stepTwoText;
        this.sepTwo = sepTwo;
        this.contentBarrier = contentBarrier;
        this.stepThreeText = stepThreeText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.endGuideline = endGuideline;
        this.helpLabel = helpLabel;
        this.helpIcon = helpIcon;
        this.helpText = helpText;
        this.helpDivider = helpDivider;
        this.helpArrow = helpArrow;
        this.bottomText = bottomText;
        this.bottomIcon = bottomIcon;
    }

    /**
     * No parent is given, so the caller must add the returned root to a container.
     */
    public static FragmentNewReferralBinding inflateLayout(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateLayoutWith(inflater, null);
    }

    public static FragmentNewReferralBinding inflateLayoutWith(LayoutInflater inflater, Object component) {
        // Inflates without attaching, so the root's XML layout params apply only once the view has
        // a parent. The cast requires this layout to map to this class.
        return (FragmentNewReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_referral, null, false, component);
    }
}
