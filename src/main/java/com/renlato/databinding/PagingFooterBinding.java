/*
 * Abstract binding for the pagging_footer_view layout that exposes the footer's root LinearLayout
 * and its loading text; the inflate methods create it through ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PagingFooterBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TypefacedTextView loadingText;

    /**
     * localFieldCount is passed through to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected PagingFooterBinding(Object obj, View root, int localFieldCount,
                                  LinearLayout rootLayout,
                                  TypefacedTextView loadingText) {
        super(obj, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingText = loadingText;
    }
    /**
     * Inflates pagging_footer_view with the default binding component. attachParent decides whether the
     * root is added to viewGroup.
     */
    public static PagingFooterBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachParent) {
        return inflate(inflater, viewGroup, attachParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * obj is the binding component handed to inflateInternal.
     */
    public static PagingFooterBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachParent, Object obj) {
        // The cast throws ClassCastException if the layout's binding is not a PagingFooterBinding.
        return (PagingFooterBinding) inflateInternal(inflater, R.layout.pagging_footer_view, viewGroup, attachParent, obj);
    }
}
