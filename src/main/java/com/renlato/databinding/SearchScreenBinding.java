/*
 * Holds final references to nine views of a search screen, including a search input, two
 * RecyclerViews and an empty-state group with its text. A subclass constructor sets them once.
 * Callers read them through public fields, and the class binds no data itself.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SearchScreenBinding extends androidx.databinding.ViewDataBinding {

    public final CustomImageView image;

    public final ConstraintLayout container;

    public final TypefacedTextView title;

    public final TypefacedEditText searchInput;

    public final TypefacedTextView subtitle;

    public final RecyclerView resultsList;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view
     * it references, so the empty state can be shown or hidden with one call.
     */
    public final Group emptyGroup;

    public final TypefacedTextView emptyText;

    public final RecyclerView suggestionsList;

    /**
     * Arguments map to fields by position. The two RecyclerView parameters, resultsList and
     * suggestionsList, have the same type, so swapping them still compiles.
     */
    protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomImageView image, ConstraintLayout container, TypefacedTextView title
        , TypefacedEditText searchInput, TypefacedTextView subtitle, RecyclerView resultsList
        , Group emptyGroup, TypefacedTextView emptyText, RecyclerView suggestionsList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.title = title;
        this.searchInput = searchInput;
        this.subtitle = subtitle;
        this.resultsList = resultsList;
        this.emptyGroup = emptyGroup;
        this.emptyText = emptyText;
        this.suggestionsList = suggestionsList;
    }

}
