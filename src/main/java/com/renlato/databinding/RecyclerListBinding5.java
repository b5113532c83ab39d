/*
 * Abstract binding exposing a RecyclerView, a Barrier and title, subtitle and footer texts as
 * final fields, filled once by a subclass through the protected constructor after the superclass
 * is initialised.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerListBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    /**
     * A Barrier aligns to the furthest edge of the views it references and draws nothing.
     */
    public final Barrier barrier;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView footerText;
    protected RecyclerListBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , Barrier barrier
        , TypefacedTextView titleText
        , TypefacedTextView subtitleText
        , TypefacedTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.barrier = barrier;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
