/*
 * Holds the title and action texts, a search input, a close icon, a LinearLayout container and a
 * ConstraintLayout of an edit-text row. The class has no inflate methods, so instances come only
 * from a subclass that passes the views it has already found to the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class EditTextRowBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView actionText;

    public final LinearLayout container;

    public final ImageView closeIcon;

    public final ConstraintLayout rootLayout;

    public final TypefacedEditText searchInput;

    public final TypefacedTextView titleText;

    /**
     * titleText and actionText share a type and are assigned by name, so their argument positions
     * must not be swapped.
     */
    protected EditTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TypefacedTextView titleText, LinearLayout container, ImageView closeIcon,
        TypefacedEditText searchInput, ConstraintLayout rootLayout, TypefacedTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.closeIcon = closeIcon;
        this.searchInput = searchInput;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
    }
}
