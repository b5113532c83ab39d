/*
 * Holds the views of a scrolling screen: a NestedScrollView with content layouts, a list, texts,
 * an image, a close icon, a button row and a progress bar, plus six child bindings for included
 * layouts. The constructor takes twenty-two arguments in the same order as the fields, passes
 * component, root and the observed-field count to ViewDataBinding, and stores each argument in its
 * same-named field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ScrollableContentBinding extends ViewDataBinding {
    public final TypefacedTextView actionText;
    public final ImageView closeIcon;
    public final RecyclerView recyclerView;
    /**
     * topSectionBinding and bottomSectionBinding share the type LottieLayoutBinding, so only
     * argument order tells them apart; the views of each are reached through its own binding.
     */
    public final LottieLayoutBinding topSectionBinding;
    public final TutorialOverlayBinding infoBinding;
    public final ConstraintLayout contentLayout;
    public final ProfileHeaderBinding2 footerBinding;
    public final TypefacedTextView messageText;
    public final RecyclerListBinding6 headerBinding;
    public final ConstraintLayout secondaryContentLayout;
    public final NestedScrollView scrollView;
    public final View spacer;
    public final ConstraintLayout rootLayout;
    public final PagerBannerBinding panelBinding;
    public final LottieLayoutBinding bottomSectionBinding;
    public final ProgressBar progressBar;
    public final LinearLayout buttonRow;
    public final TypefacedTextView footerText;
    public final View dividerView;
    public final ImageView imageView;
    public final View bottomDivider;
    public final TypefacedTextView titleText;

    /**
     * TypefacedTextView (four), ConstraintLayout (three), View (three) and ImageView (two) repeat
     * among the parameters, so a misplaced argument of one of those types still compiles and binds
     * the wrong view.
     */
    protected ScrollableContentBinding(Object component, View root, int localFieldCount, TypefacedTextView actionText, ImageView closeIcon, RecyclerView recyclerView, LottieLayoutBinding topSectionBinding, TutorialOverlayBinding infoBinding, ConstraintLayout contentLayout, ProfileHeaderBinding2 footerBinding, TypefacedTextView messageText, RecyclerListBinding6 headerBinding, ConstraintLayout secondaryContentLayout, NestedScrollView scrollView, View spacer, ConstraintLayout rootLayout, PagerBannerBinding panelBinding, LottieLayoutBinding bottomSectionBinding, ProgressBar progressBar, LinearLayout buttonRow, TypefacedTextView footerText, View dividerView, ImageView imageView, View bottomDivider, TypefacedTextView titleText) {
        super(component, root, localFieldCount);
        this.actionText = actionText;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.topSectionBinding = topSectionBinding;
        this.infoBinding = infoBinding;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.messageText = messageText;
        this.headerBinding = headerBinding;
        this.secondaryContentLayout = secondaryContentLayout;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.rootLayout = rootLayout;
        this.panelBinding = panelBinding;
        this.bottomSectionBinding = bottomSectionBinding;
        this.progressBar = progressBar;
        this.buttonRow = buttonRow;
        this.footerText = footerText;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
    }
}
