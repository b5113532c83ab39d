/*
 * Exposes the views of credit_card_select_layout as public final fields and inflates that layout
 * through the data binding runtime. inflate fills in the default component and delegates to
 * inflateInternal. inflateInternal asks ViewDataBinding to inflate
 * R.layout.credit_card_select_layout and casts the result back to this abstract type. The
 * protected constructor sets the fields once, and the class holds no bound variables.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CreditCardSelectBinding extends ViewDataBinding {

    public final ImageView arrowIcon;

    public final Barrier barrier;

    public final TypefacedTextView actionText;

    public final View bottomDivider;

    public final TypefacedTextView detailText;

    public final View divider;

    public final ImageView icon;

    public final TypefacedTextView nameText;

    public final RecyclerView recyclerView;

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView titleText;

    /**
     * Each field is assigned by name, while the parameter order differs from the field order, so
     * callers must supply the views positionally in this order. The compiler cannot tell apart the
     * two ImageViews, the two Views or the several TypefacedTextViews, so a swap among them
     * compiles without error.
     */
    protected CreditCardSelectBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, TypefacedTextView titleText, ImageView icon, TypefacedTextView subtitleText, View divider, RecyclerView recyclerView, ImageView arrowIcon, TypefacedTextView nameText, TypefacedTextView detailText, View bottomDivider, TypefacedTextView actionText) {

        super(bindingComponent, root, localFieldCount);

        this.barrier = barrier;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.arrowIcon = arrowIcon;
        this.nameText = nameText;
        this.detailText = detailText;
        this.bottomDivider = bottomDivider;
        this.actionText = actionText;

    }

    /**
     * Follows LayoutInflater's rules. When attachToRoot is true, the inflated view is added to
     * root. When it is false, a non-null root only supplies layout parameters.
     */
    public static CreditCardSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // The default component is always passed on here.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    public static CreditCardSelectBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {

        // The cast fails with ClassCastException if the binding created for this layout is of
        // another type.
        return (CreditCardSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.credit_card_select_layout, root, attachToRoot, component);

    }

}
