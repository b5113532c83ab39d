/*
 * Holds one RecyclerView with title, subtitle and action texts, an icon, two dividers and a
 * content layout. The class has no inflate methods, so a subclass supplies every view through the
 * protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSectionBinding5 extends androidx.databinding.ViewDataBinding {

    public final View headerDivider;

    public final ConstraintLayout contentLayout;

    public final View footerDivider;

    public final RecyclerView itemsList;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    public final TypefacedTextView actionText;

    public final ImageView iconImage;

    /**
     * The two dividers share the View type and the three texts share TypefacedTextView, so the
     * compiler cannot catch a swapped argument among either set.
     */
    protected RecyclerSectionBinding5(Object _bindingComponent, View _root, int _localFieldCount,
        View headerDivider, View footerDivider, ConstraintLayout contentLayout,
        TypefacedTextView titleText, TypefacedTextView subtitleText, RecyclerView itemsList,
        ImageView iconImage, TypefacedTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemsList = itemsList;
        this.iconImage = iconImage;
        this.actionText = actionText;
    }
}
