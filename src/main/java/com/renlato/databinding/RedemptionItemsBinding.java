/*
 * Types four views of the redemption_items layout: two divider views and two TypefacedTextView
 * texts, with no data variables. A concrete subclass fills the fields through the protected
 * constructor. Both inflate overloads end in inflateInternal with that layout and cast the result
 * to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlato.R;

public abstract class RedemptionItemsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final View headerDivider;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView titleText;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;
    /**
     * The dividers share the View type and the texts share TypefacedTextView, so only argument
     * order decides which field gets which view. A swapped pair would compile.
     */
    protected RedemptionItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View headerDivider
        , View footerDivider
        , com.seltafen.zenvovio.view.TypefacedTextView titleText
        , com.seltafen.zenvovio.view.TypefacedTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static RedemptionItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        Object defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // This instance is inflated with the app-wide default binding component, if any.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * The cast succeeds only if the binding that inflateInternal creates for
     * R.layout.redemption_items extends this class; otherwise it throws ClassCastException.
     */
    @NonNull
    public static RedemptionItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RedemptionItemsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.redemption_items, root, attachToRoot, bindingComponent);
    }
}
