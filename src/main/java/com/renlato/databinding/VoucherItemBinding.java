/*
 * Declares the abstract binding type for the voucher_item layout: five public final view fields
 * set once by the constructor, and two inflate() factories that both end in
 * ViewDataBinding.inflateInternal(). A subclass builds the instance and passes the views in
 * constructor order.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class VoucherItemBinding extends androidx.databinding.ViewDataBinding {
    public final TypefacedTextView codeText;
    public final TypefacedTextView expiryText;
    public final ImageView iconImage;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;

    /**
     * The image comes first, then four TypefacedTextViews stored as title, subtitle, code and
     * expiry; swapping two of them compiles but wires the wrong view.
     */
    protected VoucherItemBinding(Object obj, View view, int i, ImageView imageView, TypefacedTextView typefacedTextView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, TypefacedTextView typefacedTextView4) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = typefacedTextView;
        this.subtitleText = typefacedTextView2;
        this.codeText = typefacedTextView3;
        this.expiryText = typefacedTextView4;
    }

    /**
     * Calls DataBindingUtil.getDefaultComponent(), then delegates with the default component as the last argument.
     */
    public static VoucherItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates voucher_item into viewGroup, attached when z is true, with obj as the binding
     * component, and casts the result to this type.
     */
    public static VoucherItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (VoucherItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.voucher_item, viewGroup, z, obj);
    }
}
