/*
 * Holds direct references to the views of a pager-indicator card: a RecyclerView, two text views,
 * a divider, a PagerIndicatorFastfoodView and its containers. It has no inflate methods or binding
 * logic, so a subclass constructor supplies every view.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PagerIndicatorFastfoodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView idleList;
    @NonNull
    public final TypefacedTextView title;
    @NonNull
    public final TypefacedTextView subTitle;
    @NonNull
    public final FrameLayout mainView;
    @NonNull
    public final CardView layoutIndigo;
    @NonNull
    public final View divider;

    /**
     * The field shares its type's simple name, and Java resolves that name to the field where a
     * value is expected, so code here that needs the type must qualify it.
     */
    @NonNull
    public final PagerIndicatorFastfoodView PagerIndicatorFastfoodView;

    @NonNull
    public final ConstraintLayout constainer;


    /**
     * Arguments are positional, and divider comes third and subTitle fourth, unlike the field
     * order, so a subclass must follow this parameter list. n is passed to the superclass as its
     * local field count.
     */
    protected PagerIndicatorFastfoodBinding(Object bindingComponent, View root, int n, RecyclerView idleList, TypefacedTextView title, View divider, TypefacedTextView subTitle,
                                            PagerIndicatorFastfoodView PagerIndicatorFastfoodView, FrameLayout mainView, CardView layoutIndigo,
                                            ConstraintLayout constainer) {
        super(bindingComponent, root, n);

        this.idleList = idleList;
        this.title = title;
        this.subTitle = subTitle;
        this.divider = divider;
        this.PagerIndicatorFastfoodView = PagerIndicatorFastfoodView;
        this.mainView = mainView;
        this.layoutIndigo = layoutIndigo;
        this.constainer = constainer;
    }
}
