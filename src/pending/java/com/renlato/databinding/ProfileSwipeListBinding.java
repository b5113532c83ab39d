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
 * Abstract holder with three nested bindings: includedToolbar, includedSearch and includedHeader.
 * It defines no inflate helpers of its own.
 */
public abstract class ProfileSwipeListBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressListBinding includedSearch;
    public final Group contentGroup;
    public final CircleImageView avatarImage;
    public final Barrier barrier;
    public final OptionItemBinding includedToolbar;
    public final ProfileHeaderBinding2 includedHeader;
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested bindings are interleaved with plain views in this order. includedToolbar comes first
     * and refreshLayout last. avatarImage is a CircleImageView, while iconImage is a plain
     * ImageView.
     */
    protected ProfileSwipeListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            OptionItemBinding includedToolbar,
            Barrier barrier,
            ProgressListBinding includedSearch,
            ProfileHeaderBinding2 includedHeader,
            CircleImageView avatarImage,
            ImageView iconImage,
            Group contentGroup,
            ProgressBar progressBar,
            RecyclerView itemList,
            SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.includedToolbar = includedToolbar;
        this.barrier = barrier;
        this.includedSearch = includedSearch;
        this.includedHeader = includedHeader;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.contentGroup = contentGroup;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }
}
