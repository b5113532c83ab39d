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

import com.renlato.R;

/**
 * Holds the card and image of eazy_points_banner_items.
 */
public abstract class EazyPointsBannerItemsBinding extends ViewDataBinding {

    @NonNull
    public final CardView bannerCard;
    @NonNull
    public final ImageView bannerImage;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param bannerImage         Reference to a ImageView object in the layout.
     * @param bannerCard          Reference to a CardView object in the layout.
     */
    protected EazyPointsBannerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView bannerImage, CardView bannerCard) {
        // The constructor takes bannerImage before bannerCard, the reverse of the field order.
        // Subclass calls must follow the parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
    }

    @NonNull
    public static EazyPointsBannerItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EazyPointsBannerItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.eazy_points_banner_items, root, attachToRoot, component);
    }

}
