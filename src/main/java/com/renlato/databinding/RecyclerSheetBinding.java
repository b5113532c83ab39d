/*
 * Holds the eight views of a sheet built around a RecyclerView, with a title, a subtitle, two
 * icons, two guidelines and a container, for a concrete subclass to supply; no inflate helpers are
 * defined.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSheetBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView title;
    public final RecyclerView recyclerView;
    public final Guideline guideline;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout container;
    public final Guideline bottomGuideline;
    public final TypefacedTextView subtitle;

    /**
     * The two guidelines, the two icons, and the title and subtitle each share a type, so a
     * subclass must keep this exact order: guideline before bottomGuideline, leftIcon before
     * rightIcon, and title before subtitle.
     */
    protected RecyclerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView title, RecyclerView recyclerView, Guideline guideline, ImageView leftIcon, ImageView rightIcon, ConstraintLayout container, Guideline bottomGuideline, TypefacedTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.bottomGuideline = bottomGuideline;
        this.subtitle = subtitle;
    }



}
