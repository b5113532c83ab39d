/*
 * Exposes a layout's single TypefacedTextView as a public final field, set by the protected
 * constructor after ViewDataBinding is initialised.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TypefacedTextView textView;
    protected SingleTextBinding(Object obj, View view, int i, TypefacedTextView typefacedTextView) {
        super(obj, view, i);
        this.textView = typefacedTextView;
    }
}
