/*
 * Typed handles for a list section: a header with title and subtitle, a RecyclerView of items, a
 * divider and a footer. footerInclude is the binding of an included paging footer layout, so the
 * views inside that footer are reached through it rather than through fields here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ListSectionBinding extends ViewDataBinding {

    public final LinearLayout footer;

    public final PagingFooterBinding footerInclude;

    public final LinearLayout header;

    public final RecyclerView itemsRecycler;

    public final TypefacedTextView subtitleText;

    public final View divider;

    public final TypefacedTextView titleText;


    /**
     * The first LinearLayout becomes header and the second footer. The TypefacedTextViews go to
     * titleText then subtitleText.
     */
    protected ListSectionBinding(Object obj, View view, int i2, LinearLayout linearLayout, RecyclerView recyclerView, View view2, LinearLayout linearLayout2, PagingFooterBinding pagingFooterBinding, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2) {
        super(obj, view, i2);
        this.header = linearLayout;
        this.itemsRecycler = recyclerView;
        this.divider = view2;
        this.footer = linearLayout2;
        this.footerInclude = pagingFooterBinding;
        this.titleText = typefacedTextView;
        this.subtitleText = typefacedTextView2;
    }
}
