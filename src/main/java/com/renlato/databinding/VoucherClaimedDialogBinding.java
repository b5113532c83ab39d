/*
 * Binds the fragment_voucher_caimed_dialog layout, exposing fifteen of its views as public final
 * fields: a CardView, a ConstraintLayout, a divider, a progress bar, four images and seven text
 * views. The one-argument inflate forwards to the two-argument one, which inflates with no parent
 * and casts the binding it gets back.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class VoucherClaimedDialogBinding extends ViewDataBinding {
    public final CardView cardView;
    public final TypefacedTextView titleText;
    public final ImageView iconImage;
    public final TypefacedTextView messageText;
    /**
     * The only plain View among the fields; every other field has a more specific type.
     */
    public final View divider;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView codeText;
    public final ProgressBar loadingBar;
    public final ImageView closeIcon;
    public final TypefacedTextView buttonOneText;
    public final TypefacedTextView buttonTwoText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView dateText;
    /**
     * Text views map by position to titleText, messageText and codeText, then buttonOneText,
     * buttonTwoText, amountText and dateText; ImageViews go to iconImage, leftImage, rightImage
     * and closeIcon in order.
     */
    protected VoucherClaimedDialogBinding(Object obj, View view, int i, CardView cardView, TypefacedTextView typefacedTextView, ImageView imageView, TypefacedTextView typefacedTextView2, View view2, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, TypefacedTextView typefacedTextView3, ProgressBar progressBar, ImageView imageView4, TypefacedTextView buttonOne, TypefacedTextView typefacedTextView5, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7) {
        super(obj, view, i);
        this.cardView = cardView;
        this.titleText = typefacedTextView;
        this.iconImage = imageView;
        this.messageText = typefacedTextView2;
        this.divider = view2;
        this.leftImage = imageView2;
        this.rightImage = imageView3;
        this.contentLayout = constraintLayout;
        this.codeText = typefacedTextView3;
        this.loadingBar = progressBar;
        this.closeIcon = imageView4;
        this.buttonOneText = buttonOne;
        this.buttonTwoText = typefacedTextView5;
        this.amountText = typefacedTextView6;
        this.dateText = typefacedTextView7;
    }

    @NonNull
    public static VoucherClaimedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The getDefaultComponent() result is passed on as the component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VoucherClaimedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached, so the caller must
        // add it; the cast fails with ClassCastException if the layout's binding is of another
        // type.
        return (VoucherClaimedDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voucher_caimed_dialog, null, false, component);
    }
}
