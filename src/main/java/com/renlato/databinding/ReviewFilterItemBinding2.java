/*
 * Base binding for a filter item made of a ConstraintLayout root and a TypefacedTextView, with a
 * selected flag whose setter a subclass supplies. The static inflate methods build the
 * review_filter_item layout and return it as this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

abstract public class ReviewFilterItemBinding2 extends ViewDataBinding {

    // views
    public final TypefacedTextView filterText;
    public final ConstraintLayout rootLayout;
    // variables
    protected boolean selected;
    protected ReviewFilterItemBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.seltafen.zenvovio.view.TypefacedTextView filterText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.filterText = filterText;
    }

    public static ReviewFilterItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReviewFilterItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates review_filter_item with the given component. root lends layout
        // parameters and receives the view only when attachToRoot is true. The cast fails if that
        // layout's binding class does not extend this one.
        return (ReviewFilterItemBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.review_filter_item, root, attachToRoot, bindingComponent);
    }

    public abstract void setSelected(boolean selected);
    /**
     * Returns the protected selected field, which starts false. setSelected is abstract here, so
     * any change to the field comes from a subclass.
     */
    public boolean isSelected() {
        return this.selected;
    }
}
