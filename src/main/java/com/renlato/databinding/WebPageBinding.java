/*
 * Holds the views of a web page screen: a WebView, its ProgressBar, title and footer texts, and a
 * toolbar typed as ProfileHeaderBinding2 rather than as a View.
 */
package com.renlato.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProfileHeaderBinding2 toolbarInclude;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    /**
     * The parameters toolbar and pbar fill toolbarInclude and progressBar. footerText comes last
     * here although its field is declared first. Arguments bind by position, so callers must
     * follow this list.
     */
    protected WebPageBinding(Object _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             TextView titleText,
                             ProfileHeaderBinding2 toolbar,
                             ProgressBar pbar,
                             WebView webView,
                             TypefacedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.titleText = titleText;
        this.toolbarInclude = toolbar;
        this.progressBar = pbar;
        this.webView = webView;
    }

}
