/*
 * Holds the views of a referral screen: a header and a login area as child bindings, a row of
 * share icons, step and help texts, dividers, two guidelines, a barrier, a group and a progress
 * bar. inflateLayout passes the global default component to inflateLayoutWith, which inflates
 * R.layout.fragment_new_referral with no parent and without attaching it. The constructor hands
 * component, root and the observed-field count to ViewDataBinding and then stores twenty-eight
 * views and bindings positionally into final fields.
 */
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

public abstract class FragmentNewReferralBinding extends ViewDataBinding {
    public final TypefacedTextView bottomText;
    public final ConstraintLayout shareAppsRow;
    public final TypefacedTextView shareAppsTitle;
    /**
     * Child binding of an included layout; its views are reached through this object rather than
     * through fields of this class.
     */
    public final TitleContainerBinding loginView;
    public final ImageView secondaryImage;
    /**
     * A ConstraintLayout distinct from rootLayout, held under the name parent; it is unrelated to
     * any ViewGroup passed in during inflation.
     */
    public final ConstraintLayout parent;
    public final TypefacedTextView helpLabel;
    public final View helpDivider;
    public final ImageView telegramShare;
    public final ProgressBar progressBar;
    public final ImageView moreShare;
    public final SimpleTextContainerBinding headerBinding;
    public final TypefacedTextView inviteMoreText;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, and
     * those views stay in their own places in the hierarchy.
     */
    public final Group secondaryCard;
    /**
     * Guidelines and the barrier draw nothing; a Guideline can be moved at runtime through
     * setGuidelineBegin, setGuidelineEnd or setGuidelinePercent.
     */
    public final Guideline endGuideline;
    public final Barrier contentBarrier;
    public final ConstraintLayout rootLayout;
    public final ImageView whatsappShare;
    public final View sepTwo;
    public final TypefacedTextView stepOneText;
    public final View sepOne;
    public final Guideline startGuideline;
    public final TypefacedTextView secondaryTitle;
    public final View dividerTop;
    public final TypefacedTextView commonShare;
    public final TypefacedTextView rewardsButton;
    public final ImageView twitterShare;
    public final ImageView instagramShare;

    /**
     * Six ImageView, eight TypefacedTextView, four View and three ConstraintLayout parameters
     * appear in an order unlike the fields, so swapping two of the same type compiles but wires
     * the wrong view.
     */
    protected FragmentNewReferralBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, Group secondaryCard, SimpleTextContainerBinding headerBinding, Guideline startGuideline, View dividerTop, TypefacedTextView rewardsButton, ImageView instagramShare, TitleContainerBinding loginView, ImageView moreShare, ConstraintLayout parent, ProgressBar progressBar, View sepOne, TypefacedTextView stepOneText, ImageView secondaryImage, TypefacedTextView secondaryTitle, View sepTwo, Barrier contentBarrier, TypefacedTextView commonShare, ConstraintLayout shareAppsRow, TypefacedTextView shareAppsTitle, Guideline endGuideline, TypefacedTextView helpLabel, ImageView telegramShare, TypefacedTextView inviteMoreText, View helpDivider, ImageView twitterShare, TypefacedTextView bottomText, ImageView whatsappShare) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.secondaryCard = secondaryCard;
        this.headerBinding = headerBinding;
        this.startGuideline = startGuideline;
        this.dividerTop = dividerTop;
        this.rewardsButton = rewardsButton;
        this.instagramShare = instagramShare;
        this.loginView = loginView;
        this.moreShare = moreShare;
        this.parent = parent;
        this.progressBar = progressBar;
        this.sepOne = sepOne;
        this.stepOneText = stepOneText;
        this.secondaryImage = secondaryImage;
        this.secondaryTitle = secondaryTitle;
        this.sepTwo = sepTwo;
        this.contentBarrier = contentBarrier;
        this.commonShare = commonShare;
        this.shareAppsRow = shareAppsRow;
        this.shareAppsTitle = shareAppsTitle;
        this.endGuideline = endGuideline;
        this.helpLabel = helpLabel;
        this.telegramShare = telegramShare;
        this.inviteMoreText = inviteMoreText;
        this.helpDivider = helpDivider;
        this.twitterShare = twitterShare;
        this.bottomText = bottomText;
        this.whatsappShare = whatsappShare;
    }

    public static FragmentNewReferralBinding inflateLayout(LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewReferralBinding inflateLayoutWith(LayoutInflater inflater, Object component) {
        // Passing null and false means no layout params are generated for the root view, so its
        // root-level layout attributes in the XML do not take effect.
        return (FragmentNewReferralBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_referral, null, false, component);
    }
}
