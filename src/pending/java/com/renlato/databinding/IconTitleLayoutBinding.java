package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Holds the views of one icon-title row. Each field is final and set once in the constructor.
 */
public abstract class IconTitleLayoutBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TypefacedTextView title;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Subclasses pass views by position in this order, not field order. icon and arrow are both
     * ImageView, so swapping them still compiles and binds the wrong view.
     */
    protected IconTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TypefacedTextView title
        , ConstraintLayout container
        , ImageView arrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.arrow = arrow;
    }

}
