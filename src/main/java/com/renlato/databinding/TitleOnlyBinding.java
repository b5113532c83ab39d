/*
 * Holds one title TypefacedTextView as a public final field, stored once by the protected
 * constructor after ViewDataBinding initialises.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TitleOnlyBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView title;

    protected TitleOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

}
