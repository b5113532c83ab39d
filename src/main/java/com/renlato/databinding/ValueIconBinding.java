/*
 * Abstract binding exposing an icon ImageView and a value TextView; subclasses supply both views
 * to the constructor, icon first, and nothing is bound here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ValueIconBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView valueText;

    protected ValueIconBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.valueText = valueText;
    }
}
