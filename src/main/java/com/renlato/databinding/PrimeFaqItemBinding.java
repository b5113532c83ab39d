/*
 * Abstract binding for the prime_faq_item layout, with an icon and two text views. The
 * three-argument inflate supplies the default component; the four-argument form inflates the
 * layout, lets the library create the concrete binding and casts it to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeFaqItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * Views are stored as given; the constructor does no null checks, so a missing view shows up
     * only when a caller uses the field.
     */
    protected PrimeFaqItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TypefacedTextView titleText, TypefacedTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent() before delegating with the default binding component. The overload below does not
     * make that call.
     */
    public static PrimeFaqItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static PrimeFaqItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object obj) {
        // The layout id decides which concrete binding is built; the cast holds only while that
        // class extends this one.
        return (PrimeFaqItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prime_faq_item, container, attachToParent, obj);
    }
}
