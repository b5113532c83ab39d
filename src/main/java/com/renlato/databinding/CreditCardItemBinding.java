/*
 * Holds an icon and a card-number text view, and inflates their layout without a parent using
 * either the default or a given binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CreditCardItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView cardIcon;
    public final TypefacedTextView cardNumber;

    /**
     * Both views are passed in the order they are declared; the base class gets the component,
     * root and field count unchanged.
     */
    protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cardIcon
        , TypefacedTextView cardNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIcon = cardIcon;
        this.cardNumber = cardNumber;
    }

    public static CreditCardItemBinding inflate(LayoutInflater inflater) {
        // Forwards with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CreditCardItemBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not turned
        // into layout params, and the view comes back detached for the caller to place.
        return ((CreditCardItemBinding)inflateInternal(inflater, R.layout.credit_card_items, null, false, component));
    }

}
