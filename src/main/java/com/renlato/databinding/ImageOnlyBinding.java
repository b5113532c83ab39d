/*
 * Abstract base that holds the single ImageView of an image-only layout; a subclass passes it
 * through the constructor, and it stays fixed afterwards.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }


}
