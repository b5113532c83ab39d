/*
 * Holds direct references to the views of a layout built from an app bar, a content container, an
 * overlay and separate loading, empty and error sections, so callers can reach them without view
 * lookups. A subclass passes every view through the protected constructor. That constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores each
 * view in a final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Abstract, so only a subclass can create an instance; callers get one from that subclass and then
 * read the public fields.
 */
public abstract class AppBarLoaderBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * This field and loaderView hold binding objects of their own types rather than plain views,
     * so their inner views are reached through them.
     */
    public final FlowInfoBinding toolbarContent;
    public final FrameLayout container;
    public final FrameLayout overlay;
    public final ComposeView composeView;
    public final CircularProgressIndicator progressIndicator;
    public final AnimatedLoaderBinding loaderView;
    public final LinearLayout emptyContainer;
    public final ProgressBar progressBar;
    public final TypefacedTextView messageText;
    public final LinearLayout errorContainer;
    public final TypefacedTextView retryButton;
    protected AppBarLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , FlowInfoBinding toolbarContent
        , FrameLayout container
        , FrameLayout overlay
        , ComposeView composeView
        , CircularProgressIndicator progressIndicator
        , AnimatedLoaderBinding loaderView
        , LinearLayout emptyContainer
        , ProgressBar progressBar
        , TypefacedTextView messageText
        , LinearLayout errorContainer
        , TypefacedTextView retryButton
    ) {
        // The superclass is initialised first; the assignments below only copy references, so a
        // null argument is stored as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarContent = toolbarContent;
        this.container = container;
        this.overlay = overlay;
        this.composeView = composeView;
        this.progressIndicator = progressIndicator;
        this.loaderView = loaderView;
        this.emptyContainer = emptyContainer;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.errorContainer = errorContainer;
        this.retryButton = retryButton;
    }
}
