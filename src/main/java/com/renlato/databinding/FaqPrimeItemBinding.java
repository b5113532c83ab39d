/*
 * Abstract data binding for the faq_prime_items layout, exposing a title text view and the root
 * ConstraintLayout. The inflate overloads take a parent and an attach flag, and they use the
 * default binding component when none is passed.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class FaqPrimeItemBinding extends androidx.databinding.ViewDataBinding {

    public static FaqPrimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FaqPrimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout resource is faq_prime_items, in the plural, unlike the class name; renaming
        // the layout breaks this R reference at compile time.
        return (FaqPrimeItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.faq_prime_items, root, attachToRoot, bindingComponent);
    }

    public final TypefacedTextView titleText;
    public final ConstraintLayout rootLayout;
    protected FaqPrimeItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            TypefacedTextView titleText,

            ConstraintLayout rootLayout
    ) {
        // The constructor stores the views in the order the subclass passes them: title first,
        // then the root layout.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
