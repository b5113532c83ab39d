package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds fixed references to the views of credit_card_benefits_items, set once through the
 * protected constructor.
 */
public abstract class CreditCardBenefitsItemsBinding extends ViewDataBinding {

    @NonNull
    public final View benefitsView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TypefacedTextView descriptionText;
    @NonNull
    public final View headerView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final View line4;
    @NonNull
    public final TypefacedTextView titleText;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent The binding component (or null).
     * @param _root             The root view to bind against.
     * @param _localFieldCount  The number of expressions in the layout.
     * @param benefitsView      Reference to a View object in the layout.
     * @param cardView          Reference to a CardView object in the layout.
     * @param descriptionText        Reference to a TypefacedTextView object in the layout.
     * @param headerView        Reference to the headerView.
     * @param iconImage         Reference to the ImageView object in the layout.
     * @param infoContainer     Reference to a ConstraintLayout object in the layout.
     * @param line4             Reference to a View object in the layout.
     * @param titleText      Reference to a TypefacedTextView object in the layout.
     */
    protected CreditCardBenefitsItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             View benefitsView, CardView cardView, TypefacedTextView descriptionText, View headerView, ImageView iconImage,
                                             ConstraintLayout infoContainer, View line4, TypefacedTextView titleText) {
        // Subclass calls must follow the parameter order, which differs from the field order.
        // benefitsView, headerView and line4 are all plain View, so swapping two of them still
        // compiles but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsView = benefitsView;
        this.cardView = cardView;
        this.descriptionText = descriptionText;
        this.headerView = headerView;
        this.iconImage = iconImage;
        this.infoContainer = infoContainer;
        this.line4 = line4;
        this.titleText = titleText;
    }

    @NonNull
    public static CreditCardBenefitsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CreditCardBenefitsItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_benefits_items, root, attachToRoot, component);
    }
}
