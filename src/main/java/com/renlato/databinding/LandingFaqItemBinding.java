/*
 * Holds direct references to the views of the landing FAQ card item and creates that binding by
 * inflating R.layout.card_landing_faq_item. A subclass passes six views to the protected
 * constructor, which stores them in final fields. The three-argument inflate adds the default
 * binding component and defers to the four-argument one, which inflates through the base class and
 * casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class LandingFaqItemBinding extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TypefacedTextView answerText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TypefacedTextView detailText;
    @NonNull
    public final Barrier endBarrier;


    /**
     * Three parameters are TypefacedTextViews (titleText, answerText, detailText), so swapping two
     * of them compiles but leaves the fields pointing at the wrong views.
     */
    protected LandingFaqItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TypefacedTextView titleText, View dividerView, TypefacedTextView answerText
            , ConstraintLayout contentLayout, TypefacedTextView detailText, Barrier endBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.answerText = answerText;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.endBarrier = endBarrier;

    }
    @NonNull
    public static LandingFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a fresh view tree and returns a new binding for it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LandingFaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for this layout is not a
        // LandingFaqItemBinding.
        return (LandingFaqItemBinding) inflateInternal(inflater, R.layout.card_landing_faq_item, root, attachToRoot, component);
    }

}
