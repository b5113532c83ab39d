package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of one explore restaurant item. The layout is explore_restaurant_item_view,
 * whose name differs from this class name.
 */
public abstract class ExploreRestaurantItemBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView address;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView confirmed;
    @NonNull
    public final TypefacedTextView deliveryTextView;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TypefacedTextView infoText;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final ImageView logImage;
    @NonNull
    public final TypefacedTextView offerTextView;
    @NonNull
    public final CardView photoCard;
    @NonNull
    public final TypefacedTextView price;
    @NonNull
    public final TypefacedTextView ratingFld;
    @NonNull
    public final TypefacedTextView rstDescFld;
    @NonNull
    public final TypefacedTextView rstTypeFld;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param address           Reference to a TypefacedTextView object in the layout.
     * @param deliveryTextView  Reference to a TypefacedTextView object in the layout.
     * @param offerTextView     Reference to a TypefacedTextView object in the layout.
     * @param itemContainer     Reference to a ConstraintLayout object in the layout.
     * @param price             Reference to a TypefacedTextView object in the layout.
     * @param ratingFld         Reference to a TypefacedTextView object in the layout.
     * @param confirmed         Reference to a ImageView object in the layout.
     * @param imageView         Reference to a ImageView object in the layout.
     * @param photoCard         Reference to a CardView object in the layout.
     * @param guideLine         Reference to a Guideline object in the layout.
     * @param logImage          Reference to a ImageView object in the layout.
     * @param iconImage         Reference to a ImageView object in the layout.
     * @param rstDescFld        Reference to a TypefacedTextView object in the layout.
     * @param barrier           Reference to a Barrier object in the layout.
     * @param rstTypeFld        Reference to a TypefacedTextView object in the layout.
     * @param infoText          Reference to a TypefacedTextView object in the layout.
     */
    protected ExploreRestaurantItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView address, TypefacedTextView deliveryTextView, TypefacedTextView offerTextView, ConstraintLayout itemContainer
            , TypefacedTextView price, TypefacedTextView ratingFld, ImageView confirmed, ImageView imageView, CardView photoCard
            , Guideline guideLine, ImageView logImage, ImageView iconImage, TypefacedTextView rstDescFld, Barrier barrier
            , TypefacedTextView rstTypeFld, TypefacedTextView infoText) {
        // Subclass calls must follow this parameter order, which differs from the field order.
        // Most parameters share a type: seven TypefacedTextView and four ImageView. A swap among
        // them still compiles and binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.deliveryTextView = deliveryTextView;
        this.offerTextView = offerTextView;
        this.itemContainer = itemContainer;
        this.price = price;
        this.ratingFld = ratingFld;
        this.confirmed = confirmed;
        this.imageView = imageView;
        this.photoCard = photoCard;
        this.guideLine = guideLine;
        this.logImage = logImage;
        this.iconImage = iconImage;
        this.rstDescFld = rstDescFld;
        this.barrier = barrier;
        this.rstTypeFld = rstTypeFld;
        this.infoText = infoText;
    }

    @NonNull
    public static ExploreRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ExploreRestaurantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.explore_restaurant_item_view, root, attachToRoot, component);
    }

}
