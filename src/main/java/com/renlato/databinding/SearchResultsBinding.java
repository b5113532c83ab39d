/*
 * Holds nine views of a search results layout as public final fields, among them two edit fields,
 * a RecyclerView, a RelativeLayout, a Button and three text views. The protected constructor names
 * each parameter after its field and assigns it directly, so argument order matches field order.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SearchResultsBinding extends ViewDataBinding {
    public final TypefacedTextView titleText;
    public final LinearLayout container;
    public final TypefacedEditText searchInput;
    public final TypefacedEditText secondInput;
    public final RecyclerView listView;
    public final RelativeLayout emptyLayout;
    public final TypefacedTextView emptyText;
    public final Button submitButton;
    public final TypefacedTextView footerText;
    /**
     * searchInput and secondInput share a type, as do titleText, emptyText and footerText, so
     * swapping them at a call site compiles but binds the wrong view.
     */
    protected SearchResultsBinding(Object obj, View view, int i, TypefacedTextView titleText, LinearLayout container, TypefacedEditText searchInput, TypefacedEditText secondInput, RecyclerView listView, RelativeLayout emptyLayout, TypefacedTextView emptyText, Button submitButton, TypefacedTextView footerText) {
        super(obj, view, i);
        this.titleText = titleText;
        this.container = container;
        this.searchInput = searchInput;
        this.secondInput = secondInput;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.submitButton = submitButton;
        this.footerText = footerText;
    }
}
