/*
 * Abstract base that stores six typed view references, an image, four text views and a
 * RecyclerView, as public final fields that subclasses fill through the constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ItemListBindingBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView image;
    public final TypefacedTextView actionText;
    public final TypefacedTextView price;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final TypefacedTextView title;
    public final TypefacedTextView subtitle;

    /**
     * Subclasses pass views in this parameter order (image, title, subtitle, itemList, price,
     * actionText), which differs from the field order above.
     */
    protected ItemListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , TypefacedTextView title
        , TypefacedTextView subtitle
        , androidx.recyclerview.widget.RecyclerView itemList
        , TypefacedTextView price
        , TypefacedTextView actionText
    ) {
        // The component, root and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.itemList = itemList;
        this.price = price;
        this.actionText = actionText;
    }
}
