/*
 * Exposes the views of the explore_text_icon_item layout, two images, three text views and a
 * CardView, as final fields. It inflates that layout into a binding through a pair of inflate
 * overloads, where the short one delegates to the long one.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ExploreTextIconItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final ImageView arrowImage;
    public final CardView cardView;
    public final TypefacedTextView badgeText;

    /**
     * Parameters of one type are told apart only by position: imageView sets iconImage and
     * imageView2 sets arrowImage, while the text views set titleText, subtitleText and, after the
     * CardView, badgeText.
     */
    protected ExploreTextIconItemBinding(Object obj, View view, int i, ImageView imageView, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, ImageView imageView2, CardView cardView, TypefacedTextView typefacedTextView3) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = typefacedTextView;
        this.subtitleText = typefacedTextView2;
        this.arrowImage = imageView2;
        this.cardView = cardView;
        this.badgeText = typefacedTextView3;
    }

    @NonNull
    public static ExploreTextIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // The getDefaultComponent() result is passed on as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExploreTextIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go unchanged to inflateInternal; when attachToRoot is true, the
        // inflated view is added to root, as with LayoutInflater.
        return (ExploreTextIconItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_text_icon_item, root, attachToRoot, component);
    }
}
