/*
 * Exposes the three views of the cancel reason row, a divider, a radio button and the reason text,
 * as public final fields, and creates the binding by inflating R.layout.cancel_reason_item. The
 * concrete subclass that inflation returns fills these fields through the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AbstractCancelReasonItemBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TypefacedTextView reasonText;

    /**
     * Only subclasses call this, once they have located the views; each argument is stored
     * unchanged in a final field and cannot be replaced later.
     */
    protected AbstractCancelReasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView, RadioButton radioButton, TypefacedTextView reasonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.radioButton = radioButton;
        this.reasonText = reasonText;
    }

    @NonNull
    public static AbstractCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The returned component is passed to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractCancelReasonItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding produced for this layout extends this class; if it does
        // not, a ClassCastException is thrown here.
        return (AbstractCancelReasonItemBinding) inflateInternal(inflater, R.layout.cancel_reason_item, root, attachToRoot, bindingComponent);
    }
}
