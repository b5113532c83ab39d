/*
 * Wraps the custom_snack_bar layout, a message text between a left and a right icon. Callers use
 * inflate, which fills in the default binding component, or inflateWithComponent to pass their
 * own.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CustomSnackBarBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final TypefacedTextView message;

    public final ImageView rightIcon;


    /**
     * The two ImageView arguments are positional: the first becomes leftIcon and the second
     * rightIcon.
     */
    protected CustomSnackBarBinding(Object obj, View view, int i2, ImageView imageView, ImageView imageView2, TypefacedTextView typefacedTextView) {
        super(obj, view, i2);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.message = typefacedTextView;
    }

    /**
     * Passes the default binding component on. When z is true the view is attached to viewGroup.
     */
    public static CustomSnackBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.custom_snack_bar through ViewDataBinding.inflateInternal, with obj as the
     * binding component.
     */
    public static CustomSnackBarBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CustomSnackBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_snack_bar, viewGroup, z, obj);
    }
}
