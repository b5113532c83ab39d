/*
 * Binds a gift card list item. It holds nine TypefacedTextView references plus a Barrier, and two
 * variables: the GiftCard and an expanded flag. The setters for those variables are abstract, so a
 * subclass decides how they reach the views. The static inflate pair creates the binding from
 * R.layout.gift_card_item.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;

import com.seltafen.zenvovio.model.GiftCard;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class GiftCardItemBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;
    public final Barrier barrier;
    public final TypefacedTextView codeText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView validityText;
    public final TypefacedTextView balanceText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView senderText;
    public final TypefacedTextView recipientText;
    public final TypefacedTextView messageText;
    /**
     * Null until a value is given through setGiftCard. It is protected so the subclass can read it
     * when it binds views.
     */
    protected GiftCard mGiftCard;
    /**
     * Starts false, like any Java boolean field, until setExpanded supplies a value.
     */
    protected boolean mExpanded;

    /**
     * Nine of the ten view parameters are TypefacedTextView, so the compiler cannot check their
     * order. A shifted argument would, for example, put the amount view into codeText.
     */
    protected GiftCardItemBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  TypefacedTextView titleText, Barrier barrier,
                                  TypefacedTextView codeText,
                                  TypefacedTextView amountText,
                                  TypefacedTextView validityText,
                                  TypefacedTextView balanceText,
                                  TypefacedTextView statusText, TypefacedTextView senderText,
                                  TypefacedTextView recipientText,
                                  TypefacedTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.barrier = barrier;
        this.codeText = codeText;
        this.amountText = amountText;
        this.validityText = validityText;
        this.balanceText = balanceText;
        this.statusText = statusText;
        this.senderText = senderText;
        this.recipientText = recipientText;
        this.messageText = messageText;
    }

    /**
     * Abstract: what setting a card changes on the views is defined by the subclass.
     */
    public abstract void setGiftCard(GiftCard GiftCard);

    /**
     * Abstract as well; the subclass defines what expanded changes in the layout.
     */
    public abstract void setExpanded(boolean expanded);

    public static GiftCardItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToParent) {
        // Same as the four-argument overload with the DataBindingUtil.getDefaultComponent() component.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static GiftCardItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToParent,
                                              Object component) {
        // The cast assumes the binding made for gift_card_item is this type; a mismatch throws
        // ClassCastException.
        return (GiftCardItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.gift_card_item, root,
                attachToParent, component);
    }
}
