/*
 * An abstract binding base for winning_item_row that holds two AppCompatTextViews, prizeText and
 * ticketText. The first inflate() fills in the default binding component and calls the second,
 * which inflates the layout through ViewDataBinding and casts the result.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlato.R;

public abstract class WinningItemRowBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView prizeText;
    public final AppCompatTextView ticketText;

    protected WinningItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatTextView prizeText, AppCompatTextView ticketText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prizeText = prizeText;
        this.ticketText = ticketText;
    }

    public static WinningItemRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WinningItemRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the winning_item_row binding extending this class. root and
        // attachToRoot are passed through unchanged.
        return (WinningItemRowBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.winning_item_row, root, attachToRoot, bindingComponent);
    }
}
