/*
 * Base binding for a CardView root with a name TypefacedTextView and two boolean variables,
 * selected and checked, whose setters a subclass must supply. The static inflate methods build
 * selected_name_layout as this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

abstract public class SelectedNameBinding extends ViewDataBinding {

    // views
    public final CardView cardRoot;
    public final TypefacedTextView nameText;
    // variables
    protected boolean checked;
    /**
     * Both this flag and checked start false, and this class only reads them. Any writes come from
     * subclass implementations of the abstract setters.
     */
    protected boolean selected;
    protected SelectedNameBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardRoot
        , com.seltafen.zenvovio.view.TypefacedTextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.nameText = nameText;
    }

    public static SelectedNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SelectedNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if selected_name_layout's binding class extends this one.
        return (SelectedNameBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.selected_name_layout, root, attachToRoot, bindingComponent);
    }

    public abstract void setSelected(boolean selected);
    /**
     * getSelected and isSelected both return the same selected field, so either accessor sees the
     * same value.
     */
    public boolean getSelected() {
        return this.selected;
    }
    public boolean isSelected() {
        return this.selected;
    }
    public boolean getChecked() {
        return this.checked;
    }
    public abstract void setChecked(boolean checked);
}
