package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.CircleImageView;

/**
 * Abstract holder with three nested bindings: includedToolbar, emptyLayout and errorLayout.
 * It defines no inflate helpers of its own.
 */
public abstract class ProfileSwipeListBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressListBinding emptyLayout;
    public final Group reviewBannerLayout;
    public final CircleImageView avatarImage;
    public final Barrier barrier;
    public final OptionItemBinding includedToolbar;
    public final ProfileHeaderBinding2 errorLayout;
    public final ImageView reviewBanner;
    public final ProgressBar progressBar;
    public final RecyclerView transactionsList;
    public final SwipeRefreshLayout swipeContainer;

    /**
     * Nested bindings are interleaved with plain views in this order. includedToolbar comes first
     * and swipeContainer last. avatarImage is a CircleImageView, while reviewBanner is a plain
     * ImageView.
     */
    protected ProfileSwipeListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            OptionItemBinding includedToolbar,
            Barrier barrier,
            ProgressListBinding emptyLayout,
            ProfileHeaderBinding2 errorLayout,
            CircleImageView avatarImage,
            ImageView reviewBanner,
            Group reviewBannerLayout,
            ProgressBar progressBar,
            RecyclerView transactionsList,
            SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.includedToolbar = includedToolbar;
        this.barrier = barrier;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.avatarImage = avatarImage;
        this.reviewBanner = reviewBanner;
        this.reviewBannerLayout = reviewBannerLayout;
        this.progressBar = progressBar;
        this.transactionsList = transactionsList;
        this.swipeContainer = swipeContainer;
    }
}
