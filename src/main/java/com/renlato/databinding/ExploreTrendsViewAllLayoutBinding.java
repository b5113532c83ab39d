/*
 * Holds the one title label of R.layout.explore_trends_viewall_layout and inflates that layout.
 * inflateLayout fetches the global default component and passes it to inflateLayoutWith, which
 * does the inflation and the cast.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreTrendsViewAllLayoutBinding extends ViewDataBinding {
    public final TypefacedTextView titleText;

    protected ExploreTrendsViewAllLayoutBinding(Object component, View root, int localFieldCount, TypefacedTextView titleText) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * Uses the default component. Root may be null only when attachToRoot is false.
     */
    public static ExploreTrendsViewAllLayoutBinding inflateLayout(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateLayoutWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreTrendsViewAllLayoutBinding inflateLayoutWith(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false and root null, the inflater builds no layout params for the new
        // view, so root-level layout attributes in the XML are not applied.
        return (ExploreTrendsViewAllLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_trends_viewall_layout, root, attachToRoot, component);
    }
}
