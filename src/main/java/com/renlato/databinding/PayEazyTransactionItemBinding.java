/*
 * Abstract base for a transaction item binding. A subclass passes in the item's views, which the
 * constructor stores once in public final fields, and the class also declares a protected
 * PayEazyTransaction field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.PayEazyTransaction;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PayEazyTransactionItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TypefacedTextView titleText;
    public final View divider;
    public final Guideline guideline;
    public final TypefacedTextView amountText;
    public final TypefacedTextView dateText;
    public final TypefacedTextView statusText;
    public final ImageView iconImage;
    public final TypefacedTextView labelText;
    public final TypefacedTextView valueText;
    /**
     * Starts null; nothing in this class assigns it.
     */
    protected PayEazyTransaction transaction;

    /**
     * Two parameters fill fields with other names: programCardItem goes to divider and
     * marketSearch goes to guideline. The first three arguments go unchanged to ViewDataBinding.
     */
    protected PayEazyTransactionItemBinding(Object component, View loadingScreen, int bindingComponent, CardView cardView, TypefacedTextView titleText, View programCardItem, Guideline marketSearch, TypefacedTextView amountText, TypefacedTextView dateText, TypefacedTextView statusText, ImageView iconImage, TypefacedTextView labelText, TypefacedTextView valueText) {
        super(component, loadingScreen, bindingComponent);
        this.cardView = cardView;
        this.titleText = titleText;
        this.divider = programCardItem;
        this.guideline = marketSearch;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
