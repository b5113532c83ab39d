/*
 * Binds a leaderboard item layout through eighteen typed view references, nine of them
 * TypefacedTextView, plus one variable holding LeaderboardListingData. setLeaderboardData is
 * abstract, so a subclass defines how the data reaches the views. This class fixes the set of
 * views and the inflate entry points. The static inflate pair creates the binding from
 * R.layout.leaderboard_server_item through ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.LeaderboardListingData;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class LeaderboardServerItemBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView rankText;
    /**
     * A ConstraintLayout Barrier places itself against the views it references and draws nothing.
     */
    public final Barrier barrier;
    public final CardView cardView;
    public final View divider;
    /**
     * A ConstraintLayout Group: setting its visibility changes every view it references, so hiding
     * it hides those views together.
     */
    public final Group detailsGroup;
    public final View divider2;
    public final TypefacedTextView nameText;
    public final RecyclerView badgesRecycler;
    public final ConstraintLayout headerLayout;
    public final TypefacedTextView pointsText;
    public final ImageView avatarImage;
    public final TypefacedTextView levelText;
    public final ConstraintLayout footerLayout;
    public final TypefacedTextView countText;
    public final TypefacedTextView streakText;
    public final TypefacedTextView scoreText;
    public final TypefacedTextView timeText;
    public final TypefacedTextView totalText;

    /**
     * Null until setLeaderboardData is called. It is protected so the subclass can read it.
     */
    protected LeaderboardListingData mLeaderboardData;

    /**
     * Nine TypefacedTextView, two View and two ConstraintLayout parameters share types, so the
     * compiler cannot catch a swapped pair. The order must match the subclass call exactly.
     */
    protected LeaderboardServerItemBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount,
                                           TypefacedTextView rankText,
                                           Barrier barrier, CardView cardView,
                                           View divider, Group detailsGroup,
                                           View divider2,
                                           TypefacedTextView nameText,
                                           RecyclerView badgesRecycler,
                                           ConstraintLayout headerLayout,
                                           TypefacedTextView pointsText,
                                           ImageView avatarImage,
                                           TypefacedTextView levelText,
                                           ConstraintLayout footerLayout,
                                           TypefacedTextView countText,
                                           TypefacedTextView streakText,
                                           TypefacedTextView scoreText,
                                           TypefacedTextView timeText,
                                           TypefacedTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.barrier = barrier;
        this.cardView = cardView;
        this.divider = divider;
        this.detailsGroup = detailsGroup;
        this.divider2 = divider2;
        this.nameText = nameText;
        this.badgesRecycler = badgesRecycler;
        this.headerLayout = headerLayout;
        this.pointsText = pointsText;
        this.avatarImage = avatarImage;
        this.levelText = levelText;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.streakText = streakText;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.totalText = totalText;
    }

    /**
     * Abstract: what setting the data changes on the views is defined by the subclass.
     */
    public abstract void setLeaderboardData(LeaderboardListingData LeaderboardListingData);

    public static LeaderboardServerItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToParent) {
        // Same as the four-argument overload with the default component. The DataBindingUtil.getDefaultComponent() call comes first.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LeaderboardServerItemBinding inflate(LayoutInflater inflater,
                                                       ViewGroup root,
                                                       boolean attachToParent,
                                                       Object component) {
        // The cast assumes the binding created for leaderboard_server_item is this class or a
        // subclass. With attachToParent false, the view is returned without being added to root.
        return (LeaderboardServerItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_server_item,
                root, attachToParent, component);
    }
}
