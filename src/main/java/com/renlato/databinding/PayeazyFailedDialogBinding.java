/*
 * Abstract binding that keeps final references to nine views of one dialog layout, plus static
 * factories that inflate that layout and return its binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and attachToRoot false. The caller must therefore
 * add the returned root view to a window or container itself.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PayeazyFailedDialogBinding extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView messageText;
    public final ImageView iconImage;
    public final Guideline endGuide;
    public final TypefacedTextView buttonText;
    public final ImageView failureIcon;
    public final ConstraintLayout mainLayout;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView actionText;
    public final Guideline startGuide;

    /**
     * The nine view arguments are positional. Several share the TypefacedTextView, ImageView or
     * Guideline types, so a subclass that passes them out of order still compiles.
     */
    protected  PayeazyFailedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView messageText
      , ImageView iconImage
      , Guideline endGuide
      , TypefacedTextView buttonText
      , ImageView failureIcon
      , ConstraintLayout mainLayout
      , TypefacedTextView subtitleText
      , TypefacedTextView actionText
      , Guideline startGuide
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.endGuide = endGuide;
        this.buttonText = buttonText;
        this.failureIcon = failureIcon;
        this.mainLayout = mainLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.startGuide = startGuide;
    }

    /**
     * The default component is passed on.
     */
    public static PayeazyFailedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static PayeazyFailedDialogBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, the root element's layout_ attributes are not applied. The cast
        // holds only if this layout's binding class extends PayeazyFailedDialogBinding.
        return (PayeazyFailedDialogBinding) inflateInternal(inflater, R.layout.payeazy_failed_dialog
                , null, false, component);
    }

}
