/*
 * Abstract base for bindings of the my_prime_faq_item layout. It stores an icon, the item's
 * ConstraintLayout and three text views, and inflates the layout into a given parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class PrimeFaqItemBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView faqIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout itemRoot;

    public final com.seltafen.zenvovio.view.TypefacedTextView questionText;

    public final com.seltafen.zenvovio.view.TypefacedTextView answerText;

    public final com.seltafen.zenvovio.view.TypefacedTextView answerFooter;

    /**
     * Called by the concrete binding; each view is kept as passed.
     */
    protected PrimeFaqItemBinding2(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView faqIcon
        , androidx.constraintlayout.widget.ConstraintLayout itemRoot
        , com.seltafen.zenvovio.view.TypefacedTextView questionText
        , com.seltafen.zenvovio.view.TypefacedTextView answerText
        , com.seltafen.zenvovio.view.TypefacedTextView answerFooter
    ) {
        // The first three arguments go to ViewDataBinding, which keeps the root view and the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.faqIcon = faqIcon;
        this.itemRoot = itemRoot;
        this.questionText = questionText;
        this.answerText = answerText;
        this.answerFooter = answerFooter;
    }

    /**
     * Delegates with the default component. root and attachToRoot pass straight through; with
     * attachToRoot true the view is already added to root on return.
     */
    public static PrimeFaqItemBinding2 inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PrimeFaqItemBinding2 inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // Inflates my_prime_faq_item with the given component; the cast throws ClassCastException
        // unless that layout's binding extends this class. With attachToRoot false, root still
        // supplies layout params, but the view is not added to it.
        return (PrimeFaqItemBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renlato.R.layout.my_prime_faq_item, root, attachToRoot, component);
    }

}
