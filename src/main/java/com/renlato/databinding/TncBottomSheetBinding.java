/*
 * Abstract binding for a bottom sheet layout, plus the static entry points that inflate it. The
 * layout holds a WebView, a ProgressBar, a title text, back and plain images, a LinearLayout and
 * two guidelines. inflate passes R.layout.tnc_web_view_bottom_sheet to
 * ViewDataBinding.inflateInternal with the caller's parent, attach flag and component, then casts
 * the result. The first overload supplies the default component, and the constructor, called by a
 * subclass, stores the nine views by position.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

@SuppressWarnings("all")
public abstract class TncBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final WebView webView;

    /**
     * imageView and backImage share the ImageView type, and the two guidelines share Guideline.
     * Their argument positions must therefore match this order exactly, or the wrong views are
     * stored without any compile error.
     */
    protected TncBottomSheetBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ImageView imageView,
                                    Guideline topGuideline,
                                    ConstraintLayout rootLayout,
                                    ProgressBar progressBar,
                                    LinearLayout linearLayout,
                                    Guideline bottomGuideline,
                                    TypefacedTextView titleText,
                                    ImageView backImage,
                                    WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.topGuideline = topGuideline;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.linearLayout = linearLayout;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
        this.backImage = backImage;
        this.webView = webView;
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     * This overload delegates with the default component.
     */
    @NonNull
    public static TncBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent is read on each call, so a default set later through DataBindingUtil
        // applies to inflations made after it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TncBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding class for this layout extends TncBottomSheetBinding;
        // otherwise it throws ClassCastException here. When attachToRoot is false, root only
        // supplies layout params and the inflated view is left detached.
        return (TncBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.tnc_web_view_bottom_sheet, root, attachToRoot, component);
    }
}
