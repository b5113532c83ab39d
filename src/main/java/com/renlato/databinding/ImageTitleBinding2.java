/*
 * Holds the three views of a title row, a left icon, a right icon and a title text, as public
 * final references. Subclasses fill them through the constructor, which only stores them after the
 * library setup.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ImageTitleBinding2 extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TypefacedTextView titleText;

    protected ImageTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, ImageView rightIcon, TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
    }
}
