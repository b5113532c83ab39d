/*
 * Holds final references to a RecyclerView, a title text view and a ConstraintLayout, each set
 * once by a subclass constructor; no data is bound here.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerListBinding6 extends ViewDataBinding {

    public final RecyclerView recyclerList;
    public final TypefacedTextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order matches field order: recyclerList, titleText, rootLayout.
     */
    protected RecyclerListBinding6(Object dataBindingComponent, View root, int localFieldCount,
                 RecyclerView recyclerList,
                 TypefacedTextView titleText,
                 ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
