/*
 * Declares the view fields of an error dialog layout and inflates that layout into a concrete
 * binding. The layout is a card with an icon, a title, a message and a button text. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with no parent and attachToRoot false, so the
 * caller must attach the returned root view itself.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ErrorDialogBinding2 extends ViewDataBinding {

    @NonNull
    public final TypefacedTextView buttonText;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TypefacedTextView messageText;

    @NonNull
    public final TypefacedTextView titleText;

    /**
     * Subclasses supply every view already cast from the mapped array; the fields are final and
     * set only here.
     */
    protected ErrorDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  TypefacedTextView buttonText
            , CardView card, ImageView iconImage, TypefacedTextView messageText, TypefacedTextView
                                          titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonText = buttonText;
        this.card = card;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    @NonNull
    public static ErrorDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component registered through DataBindingUtil, which
        // may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErrorDialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // The cast holds only if the layout resource is bound to a subclass of this type.
        return (ErrorDialogBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.payeazy_error_dialog_layout, null,
                false
                , _bindingComponent);
    }
}
