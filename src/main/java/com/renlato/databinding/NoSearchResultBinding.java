/*
 * Holds the title, message, divider and image of no_search_result_view and inflates that layout
 * into a binding. The short inflate overload adds the default binding component and calls the full
 * overload, which hands the inflater, parent and attach flag to inflateInternal so the mapper can
 * build the concrete binding.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NoSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView resultImage;

    protected NoSearchResultBinding(Object bindingComponent, View root, int localFieldCount,
                                    TypefacedTextView titleText, TypefacedTextView messageText, View divider, ImageView resultImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
        this.resultImage = resultImage;
    }

    @NonNull
    public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingcomponent) {
        // Passing attachToRoot true with a non-null root adds the new view to root right away. An
        // adapter-style caller that attaches views later should pass false, so the view is not
        // added twice.
        return ViewDataBinding.inflateInternal(inflater, R.layout.no_search_result_view, root, attachToRoot, bindingcomponent);
    }

}
