/*
 * Abstract binding for the near_by_hub_item layout, holding eight view references set once by the
 * constructor. Its two static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal and cast the result to this type; the three-argument form
 * supplies the default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NearByHubItemBinding extends ViewDataBinding {
    public final View firstView;

    public final CardView cardView;

    public final TypefacedTextView firstText;

    public final ImageView imageView;

    public final View secondView;

    public final TypefacedTextView secondText;

    public final ConstraintLayout contentLayout;

    public final TypefacedTextView thirdText;

    /**
     * The two View parameters and the three text views are told apart only by position, so the
     * subclass must pass them in this order.
     */
    protected NearByHubItemBinding(Object bindingComponent, View view, int localFieldCount, View firstView, CardView cardView, TypefacedTextView firstText, ImageView imageView, View secondView, TypefacedTextView secondText, ConstraintLayout contentLayout, TypefacedTextView thirdText) {
        super(bindingComponent, view, localFieldCount);
        this.firstView = firstView;
        this.cardView = cardView;
        this.firstText = firstText;
        this.imageView = imageView;
        this.secondView = secondView;
        this.secondText = secondText;
        this.contentLayout = contentLayout;
        this.thirdText = thirdText;
    }

    /**
     * Same as the four-argument form, with the default binding component.
     */
    public static NearByHubItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static NearByHubItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent works as in LayoutInflater.inflate: true adds the root to viewGroup,
        // while false only uses a non-null viewGroup to supply the root's layout parameters.
        return (NearByHubItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.near_by_hub_item, viewGroup, attachToParent, bindingComponent);
    }
}
