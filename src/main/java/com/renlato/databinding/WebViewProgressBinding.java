package com.renlato.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Pairs a WebView with its ProgressBar; it has no inflate method, so a subclass provides both
 * views.
 */
public abstract class WebViewProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final WebView webView;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param progressbar       Reference to a ProgressBar object in the layout.
     * @param webView           Reference to a WebView object in the layout.
     */
    protected WebViewProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressbar
            , WebView webView) {
        // The progress bar comes first and the web view second; their types differ, so a swapped
        // call does not compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
        this.webView = webView;
    }

}
