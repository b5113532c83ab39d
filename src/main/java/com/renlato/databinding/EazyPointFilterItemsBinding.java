/*
 * Binds the card and title of a filter item and carries one bindable flag, selected. The static
 * inflate overloads build the binding from R.layout.eazy_point_filter_items, while writing the
 * flag is left to a concrete subclass.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class EazyPointFilterItemsBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TypefacedTextView titleText;
    /**
     * Starts false; getSelected reports whatever value the subclass's setSelected stores here.
     */
    protected boolean selected;

    protected EazyPointFilterItemsBinding(Object component, View root, int localFieldCount, TypefacedTextView titleText, CardView cardView) {
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
    }

    public static EazyPointFilterItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the global default component, which is null when none has been set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EazyPointFilterItemsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the binding made for this layout is of another
        // type.
        return (EazyPointFilterItemsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.eazy_point_filter_items, root, attachToRoot, component);
    }

    public boolean getSelected() {
        return this.selected;
    }

    public abstract void setSelected(boolean selected);
}
