/*
 * Abstract binding that exposes one TableLayout from its layout; a subclass passes the view in,
 * and it is kept in a public final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TableLayoutBinding extends ViewDataBinding {
    public final TableLayout tableLayout;

    protected TableLayoutBinding(Object bindingComponent, View root, int localFieldCount, TableLayout tableLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tableLayout = tableLayout;
    }
}
