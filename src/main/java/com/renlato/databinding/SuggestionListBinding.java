package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds a titled list with a subtitle and footer. Nothing is bound here, only view references.
 */
public abstract class SuggestionListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final TypefacedTextView footerText;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    /**
     * The two TypefacedTextViews before the list can be swapped without a compile error, so
     * callers must keep this order.
     */
    protected SuggestionListBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, TypefacedTextView subtitleText, RecyclerView list, TypefacedTextView footerText) {

        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
        this.footerText = footerText;

    }

}
