/*
 * Exposes the views and two include bindings of my_rewards_layout as final fields and offers
 * factory methods that inflate that layout into a binding. inflateMyRewards picks the default
 * binding component and delegates to inflateMyRewardsWith, which calls inflateInternal. The data
 * binding mapper then builds the concrete subclass registered for the layout, whose constructor
 * reaches the protected constructor here that stores each reference.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class MyRewardsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView subtitleText;
    @NonNull
    public final TypefacedTextView pointsText;
    @NonNull
    public final TypefacedTextView expiryText;
    /**
     * Holds the binding of an included layout rather than a view; that layout's own views are
     * reached through it, as with errorInclude below.
     */
    @NonNull
    public final SimpleTextContainerBinding headerInclude;
    @NonNull
    public final ProfileHeaderBinding2 errorInclude;
    @NonNull
    public final Group rewardsGroup;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rewardsList;
    @NonNull
    public final TypefacedTextView emptyText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final TypefacedTextView actionText;

    protected MyRewardsBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView backImage, TypefacedTextView titleText, TypefacedTextView subtitleText, TypefacedTextView pointsText, TypefacedTextView expiryText, SimpleTextContainerBinding headerInclude, ProfileHeaderBinding2 errorInclude, Group rewardsGroup, ProgressBar progressBar, RecyclerView rewardsList, TypefacedTextView emptyText, ConstraintLayout rootLayout, TypefacedTextView footerText, TypefacedTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pointsText = pointsText;
        this.expiryText = expiryText;
        this.headerInclude = headerInclude;
        this.errorInclude = errorInclude;
        this.rewardsGroup = rewardsGroup;
        this.progressBar = progressBar;
        this.rewardsList = rewardsList;
        this.emptyText = emptyText;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    /**
     * Same as calling inflateMyRewardsWith with the component that DataBindingUtil currently holds
     * as its default.
     */
    @NonNull
    public static MyRewardsBinding inflateMyRewards(@NonNull LayoutInflater inflater) {
        return inflateMyRewardsWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyRewardsBinding inflateMyRewardsWith(@NonNull LayoutInflater inflater, @Nullable Object bindingcomponent) {
        // Inflates with a null parent and attachToRoot false, so the root view comes back
        // unattached and its layout_ attributes are not resolved against any parent. The caller
        // must add it to a container or window itself. The cast to MyRewardsBinding fails if the
        // layout's registered binding is not a subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_rewards_layout, null, false, bindingcomponent);
    }

}
