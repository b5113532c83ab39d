/*
 * Abstract holder for a layout's RecyclerView and CardView, exposed as public final fields that a
 * concrete binding fills once through the protected constructor; it adds no binding logic of its
 * own.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final CardView cardView;
    protected CardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cardView = cardView;
    }
}
