/*
 * Holds direct references to the views of a card layout so calling code can read and update them
 * without lookups, as an abstract ViewDataBinding base. A subclass constructor passes fifteen
 * views in and forwards the component, root and local field count to ViewDataBinding. The
 * sixteenth view, suggestedRestaurantButton, is found under the root by id when the constructor
 * runs. All sixteen references are final, so a view swapped into the hierarchy later is not picked
 * up.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for a card layout with an editable amountInput, two CardViews, three icons and
 * several labels. Subclasses supply every view through the constructor.
 */
@SuppressWarnings("all")
public abstract class CardDetailsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TypefacedTextView paymentOfferHeading;

    @NonNull
    public final CardView offersButton;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TypefacedEditText amountInput;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView leftIcon;


    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TypefacedTextView instantOfferTitle;

    @NonNull
    public final TypefacedTextView instantOfferHeading;

    @NonNull
    public final CardView walkInOfferButton;

    @NonNull
    public final TypefacedTextView payButton;

    @NonNull
    public final TypefacedTextView currencyText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TypefacedTextView paymentOfferTitle;

    @NonNull
    public final TypefacedTextView suggestedRestaurantButton;

    /**
     * Parameters are matched by position, and their order differs from the field order. Six are
     * TypefacedTextView, three are ImageView, three are plain View and two are CardView. A swap
     * between two arguments of the same type still compiles but attaches the wrong view to a
     * field, so a subclass must keep exactly this order.
     */
    protected CardDetailsBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 View topDivider,
                                 View bottomDivider,
                                 ImageView iconImage,
                                 TypefacedTextView currencyText,
                                 View dividerView,
                                 TypefacedEditText amountInput,
                                 TypefacedTextView payButton,
                                 CardView offersButton,
                                 TypefacedTextView paymentOfferTitle,
                                 TypefacedTextView paymentOfferHeading,
                                 ImageView leftIcon,
                                 ImageView rightIcon,
                                 CardView walkInOfferButton,
                                 TypefacedTextView instantOfferTitle,
                                 TypefacedTextView instantOfferHeading) {
        // The three leading arguments go unchanged to ViewDataBinding, which owns them. Every
        // field assignment below runs only after that base setup has finished.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.currencyText = currencyText;
        this.dividerView = dividerView;
        this.amountInput = amountInput;
        this.payButton = payButton;
        this.offersButton = offersButton;
        this.paymentOfferTitle = paymentOfferTitle;
        this.paymentOfferHeading = paymentOfferHeading;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.walkInOfferButton = walkInOfferButton;
        this.instantOfferTitle = instantOfferTitle;
        this.instantOfferHeading = instantOfferHeading;
        // findViewById checks _root and its descendants for the suggested_restaurant_button id.
        // This is the only lookup in the class, and it runs once, after all other fields are set.
        // The field therefore reflects the hierarchy as it was at construction time.
        this.suggestedRestaurantButton = _root.findViewById(com.renlato.R.id.suggested_restaurant_button);


    }

}
