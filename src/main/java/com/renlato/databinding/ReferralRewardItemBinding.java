/*
 * Holds the card, guidelines, divider, name and description texts, circular profile image,
 * barrier, item list and reward and amount texts of referral_reward_item, and inflates that layout
 * into a binding. inflateReferralReward supplies the default binding component and delegates to
 * inflateReferralRewardWith, which calls inflateInternal. The mapper then builds the concrete
 * binding, whose constructor stores each reference here.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReferralRewardItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TypefacedTextView name;
    @NonNull
    public final TypefacedTextView descriptionText;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TypefacedTextView rewardText;
    @NonNull
    public final TypefacedTextView amountText;

    /**
     * Argument order decides each field. The two guidelines and several texts share types, so a
     * swapped pair compiles but binds the wrong view.
     */
    protected ReferralRewardItemBinding(Object bindingComponent, View root, int localFieldCount,
                                        CardView cardView, Guideline topGuideline, View dividerView, TypefacedTextView name, TypefacedTextView descriptionText, CircleImageView profileImage, Barrier barrier, RecyclerView itemList, Guideline bottomGuideline, TypefacedTextView rewardText, TypefacedTextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.topGuideline = topGuideline;
        this.dividerView = dividerView;
        this.name = name;
        this.descriptionText = descriptionText;
        this.profileImage = profileImage;
        this.barrier = barrier;
        this.itemList = itemList;
        this.bottomGuideline = bottomGuideline;
        this.rewardText = rewardText;
        this.amountText = amountText;
    }

    /**
     * Same as inflateReferralRewardWith with whatever component DataBindingUtil currently holds as
     * its default.
     */
    @NonNull
    public static ReferralRewardItemBinding inflateReferralReward(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateReferralRewardWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReferralRewardItemBinding inflateReferralRewardWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingcomponent) {
        // When this is used for list items, passing attachToRoot false lets the list attach the
        // view later while root still supplies its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.referral_reward_item, root, attachToRoot, bindingcomponent);
    }

}
