/*
 * Binds one text view and carries a text value: getText returns the protected text field, which
 * starts null, and implementing setText is left to a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextBinding extends ViewDataBinding {
    public final TypefacedTextView textView;
    protected String text;

    protected TextBinding(Object component, View root, int localFieldCount, TypefacedTextView textView) {
        super(component, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }
}
