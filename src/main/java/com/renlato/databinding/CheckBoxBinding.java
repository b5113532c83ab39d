/*
 * Exposes the single checkbox of a data-bound layout as a final field; the class is abstract, so
 * only a subclass that calls this constructor can create it.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;

public abstract class CheckBoxBinding extends ViewDataBinding {

    // views
    public final TypefacedCheckBox itemText;

    protected CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedCheckBox itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemText = itemText;
    }

}
