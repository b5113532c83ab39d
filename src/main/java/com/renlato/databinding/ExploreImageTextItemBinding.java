/*
 * Holds an icon image, a root ConstraintLayout, and title and caption texts from the
 * explore_image_text_new_item_view layout. Inflation goes through ViewDataBinding.inflateInternal.
 * The three-argument inflate supplies the default binding component to the four-argument one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreImageTextItemBinding extends ViewDataBinding {

    // views
    public final ImageView iconImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TypefacedTextView titleText;
    public final TypefacedTextView captionText;

    /**
     * Keeps the four views the library passes in, in declaration order; it finds nothing itself.
     */
    protected ExploreImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            TypefacedTextView titleText, TypefacedTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.captionText = captionText;
    }

    /**
     * Passes the default component.
     */
    public static ExploreImageTextItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ExploreImageTextItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // If another binding class were registered for this layout, this cast would throw
        // ClassCastException.
        return (ExploreImageTextItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.explore_image_text_new_item_view, root, attachToRoot, bindingComponent);
    }

}
