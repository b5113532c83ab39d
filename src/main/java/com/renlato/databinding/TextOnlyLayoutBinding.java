/*
 * Holds a single TypefacedTextView, description, handed in by a subclass; the constructor stores
 * it and passes the other arguments to ViewDataBinding.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextOnlyLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView description;

    protected TextOnlyLayoutBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TypefacedTextView description) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
    }
}
