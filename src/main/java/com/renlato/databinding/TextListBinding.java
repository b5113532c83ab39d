/*
 * Abstract holder for a list layout's RecyclerView and two text views, exposed as public final
 * fields that a concrete binding sets once through the protected constructor; it has no binding
 * logic of its own.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TextListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TypefacedTextView firstText;
    public final TypefacedTextView secondText;
    protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TypefacedTextView firstText, TypefacedTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
