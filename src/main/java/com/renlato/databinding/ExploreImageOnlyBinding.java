/*
 * Gives typed access to an icon ImageView, a CardView and title and subtitle text views of the
 * explore_image_only_layout layout, and inflates that layout into a binding. The three-argument
 * inflate forwards to the four-argument one, which calls ViewDataBinding.inflateInternal with the
 * layout id and casts the result.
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

public abstract class ExploreImageOnlyBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final CardView cardView;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    /**
     * Arguments are stored in the order given: imageView to iconImage, cardView, then the first
     * text view to titleText and the second to subtitleText.
     */
    protected ExploreImageOnlyBinding(Object obj, View view, int i, ImageView imageView, CardView cardView, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.cardView = cardView;
        this.titleText = typefacedTextView;
        this.subtitleText = typefacedTextView2;
    }

    /**
     * The overload below receives the result of getDefaultComponent().
     */
    @NonNull
    public static ExploreImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExploreImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding created for this layout id is not
        // an ExploreImageOnlyBinding.
        return (ExploreImageOnlyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_image_only_layout, root, attachToRoot, component);
    }
}
