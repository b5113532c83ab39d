/*
 * Holds final references to the views of a list screen. A subclass constructor sets them once, and
 * callers read them through public fields. One member, placeholder, is a ProfileHeaderBinding2
 * rather than a view, so the views inside that part are reached through its own binding.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ListScreenBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView backBtn;

    public final View header;

    public final RecyclerView itemsList;

    public final ProfileHeaderBinding2 placeholder;

    public final ConstraintLayout parent;

    public final ProgressBar loadingBar;

    public final LinearLayout footerLayout;

    public final TypefacedTextView title;

    /**
     * Arguments map to fields by position. The View, ConstraintLayout and LinearLayout parameters
     * differ in type, but an argument of a View subtype still fits the plain View parameter.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn, View header, RecyclerView itemsList
        , ProfileHeaderBinding2 placeholder, ConstraintLayout parent
        , ProgressBar loadingBar, LinearLayout footerLayout, TypefacedTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.header = header;
        this.itemsList = itemsList;
        this.placeholder = placeholder;
        this.parent = parent;
        this.loadingBar = loadingBar;
        this.footerLayout = footerLayout;
        this.title = title;
    }

}
