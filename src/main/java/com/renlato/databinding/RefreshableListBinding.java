/*
 * Holds the views of a list layout, a RecyclerView, a SwipeRefreshLayout, a ProgressBar, error and
 * empty text views, a Group and a Barrier, along with two fields of the types
 * BaseEmptyStateBinding and ProfileHeaderBinding2 instead of views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RefreshableListBinding extends ViewDataBinding {
    public final BaseEmptyStateBinding toolbarInclude;

    public final TypefacedTextView errorText;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final TypefacedTextView emptyText;
    public final SwipeRefreshLayout refreshLayout;
    public final Group contentGroup;
    public final ProfileHeaderBinding2 emptyInclude;
    public final Barrier barrier;
    /**
     * The two non-view arguments come right after the Barrier: the BaseEmptyStateBinding one is
     * set to toolbarInclude and the ProfileHeaderBinding2 one to emptyInclude. Of the text views,
     * the first is errorText and the second is emptyText.
     */
    protected RefreshableListBinding(Object obj, View view, int i, Barrier barrier, BaseEmptyStateBinding baseEmptyStateBinding, ProfileHeaderBinding2 profileHeaderBinding2,  TypefacedTextView typefacedTextView, ProgressBar progressBar, RecyclerView recyclerView, TypefacedTextView typefacedTextView2, SwipeRefreshLayout swipeRefreshLayout, Group group) {
        super(obj, view, i);
        this.barrier = barrier;
        this.toolbarInclude = baseEmptyStateBinding;

        this.errorText = typefacedTextView;
        this.loadingBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyText = typefacedTextView2;
        this.refreshLayout = swipeRefreshLayout;
        this.contentGroup = group;
        this.emptyInclude = profileHeaderBinding2;
    }
}
