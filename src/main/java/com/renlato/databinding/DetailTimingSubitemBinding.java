/*
 * Exposes the root ConstraintLayout and the timing text of the detail_timing_subitem layout.
 * Callers inflate it through the static overloads, which pass that layout id to inflateInternal
 * and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DetailTimingSubitemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TypefacedTextView timingText;
    protected DetailTimingSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TypefacedTextView timingText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.timingText = timingText;
    }
    /**
     * With a null root the views come back unattached, whatever attachToRoot says.
     */
    public static DetailTimingSubitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DetailTimingSubitemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only if the binding created for this layout extends this class.
        return (DetailTimingSubitemBinding)inflateInternal(inflater, R.layout.detail_timing_subitem, root, attachToRoot, component);
    }
}
