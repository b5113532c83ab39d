package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for the views of a list layout with an included option item and a progress bar.
 * Subclasses supply each reference from their mapped views.
 */
abstract public class ProgressListBinding extends ViewDataBinding {
    public final OptionItemBinding optionItem;
    public final NestedScrollView scrollView;
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final ImageView iconView;
    public final TypefacedTextView actionText;
    public final RecyclerView itemsList;
    public final ProgressBar progressBar;

    /**
     * Fields are final and set once here, so the references cannot change after construction; none
     * are checked for null.
     */
    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OptionItemBinding optionItem, NestedScrollView scrollView, Barrier barrier,
            ConstraintLayout rootLayout, TypefacedTextView titleText,
            TypefacedTextView subtitleText, ImageView iconView, TypefacedTextView actionText,
            RecyclerView itemsList, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionItem = optionItem;
        this.scrollView = scrollView;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.actionText = actionText;
        this.itemsList = itemsList;
        this.progressBar = progressBar;
    }
}
