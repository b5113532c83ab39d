/*
 * Holds the views of a card point item, two styled texts, two images, a guideline, a card and a
 * RecyclerView inside a ConstraintLayout, and creates the binding by inflating
 * R.layout.card_point_items. The three-argument inflate supplies the default binding component and
 * hands off to the four-argument form, which does the inflation and the cast. Callers that need a
 * specific component call the four-argument form directly.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AbstractCardPointItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TypefacedTextView textView1;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final CardView cardView;
    /**
     * Nothing in this class sets an adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TypefacedTextView titleText;

    /**
     * Subclasses pass the views in exactly this order. Three pairs of parameters share a type, so
     * swapping either image, either text or the two layouts would still compile but bind the wrong
     * view.
     */
    protected AbstractCardPointItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, TypefacedTextView textView1, ImageView imageView1
            , ImageView imageView2, CardView cardView, RecyclerView recyclerView
            , Guideline guideline, TypefacedTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.guideline = guideline;
        this.titleText = titleText;
    }

    @NonNull
    public static AbstractCardPointItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The returned component is passed to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractCardPointItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast only holds if the binding produced for this layout extends this class;
        // otherwise a ClassCastException is thrown.
        return (AbstractCardPointItemBinding) inflateInternal(inflater, R.layout.card_point_items, root, attachToRoot, bindingComponent);
    }
}
