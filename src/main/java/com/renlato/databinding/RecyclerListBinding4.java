/*
 * Abstract holder for a list layout's root, its RecyclerView and its header and footer text views.
 * Subclasses pass the already-located views to the constructor, which stores each in a public
 * final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView listRecycler;
    public final TypefacedTextView headerTv;
    public final TypefacedTextView footerTv;

    protected RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, RecyclerView listRecycler, TypefacedTextView headerTv, TypefacedTextView footerTv) {
        // The local field count is forwarded unchanged to the data-binding runtime.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.listRecycler = listRecycler;
        this.headerTv = headerTv;
        this.footerTv = footerTv;
    }
}
