/*
 * Holds final references to a title text view, a RecyclerView and a ConstraintLayout, which a
 * subclass passes once to the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
    public final TypefacedTextView titleText;
    public final RecyclerView itemsList;
    public final ConstraintLayout rootLayout;

    protected RecyclerListBinding3(Object data, View root, int barriers, TypefacedTextView titleText, RecyclerView itemsList, ConstraintLayout rootLayout) {
        // The int named barriers is taken by ViewDataBinding as the local field count.
        super(data,root,barriers);
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.rootLayout = rootLayout;
    }
}
