/*
 * Abstract binding for one smart filter row from the new_item_smart_filter layout that holds its
 * check box, divider and custom border view; subclasses supply the views through the protected
 * constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltafen.zenvovio.view.CustomBorderView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.renlato.R;

public abstract class SmartFilterItemBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedCheckBox filterCheckBox;
    public final View divider;
    public final CustomBorderView borderView;

    /**
     * The three views are stored unchanged in public final fields, so adapters reach them directly
     * without looking them up again.
     */
    protected SmartFilterItemBinding(Object obj, View root, int localFieldCount,
                                     TypefacedCheckBox filterCheckBox,
                                     View divider,
                                     CustomBorderView borderView) {
        super(obj, root, localFieldCount);
        this.filterCheckBox = filterCheckBox;
        this.divider = divider;
        this.borderView = borderView;
    }
    /**
     * Inflates new_item_smart_filter with the default binding component. attachParent decides whether
     * the root is added to viewGroup.
     */
    public static SmartFilterItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachParent) {
        return inflate(inflater, viewGroup, attachParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal, so the layout must resolve to a SmartFilterItemBinding
     * subclass or a ClassCastException follows. obj is the binding component used for that
     * inflation.
     */
    public static SmartFilterItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachParent, Object obj) {
        return (SmartFilterItemBinding) inflateInternal(inflater, R.layout.new_item_smart_filter, viewGroup, attachParent, obj);
    }
}
