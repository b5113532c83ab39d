/*
 * Abstract data binding base holding an animation view and three text views as public final
 * fields. It has no inflate method, so a subclass resolves the views and passes them in.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BillUploadedSuccessScreenBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView messageText;

    /**
     * Argument order differs from field order: the animation view comes third, after the two title
     * texts. Callers must follow the parameter list, not the field list.
     */
    protected BillUploadedSuccessScreenBinding(Object dataBindingComponent, View root, int localFieldCount,
                 TypefacedTextView titleText,
                 TypefacedTextView subtitleText,
                 LottieAnimationView animationView,
                 TypefacedTextView messageText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.messageText = messageText;
    }
}
