/*
 * Abstract binding for the popup layout, with public fields for an icon, a tooltip, a barrier and
 * two texts. It offers two inflate factories for R.layout.popup_layout. The three-argument form
 * fetches the default component and calls the four-argument form, which inflates through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.tutorials.ToolTip;
import com.renlato.R;

public abstract class PopupLayoutBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ToolTip tooltip;
    public final Barrier barrier;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;

    /**
     * imageCardView is stored in barrier and subtitleText2 in subtitleText; every other parameter
     * matches its field name.
     */
    protected PopupLayoutBinding(Object component, View loadingScreen, int bindingComponent, ImageView iconImage, ToolTip tooltip, Barrier imageCardView, TypefacedTextView titleText, TypefacedTextView subtitleText2) {
        super(component, loadingScreen, bindingComponent);
        this.iconImage = iconImage;
        this.tooltip = tooltip;
        this.barrier = imageCardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText2;
    }

    public static PopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        Object component = DataBindingUtil.getDefaultComponent();
        // Delegates with the component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, component);
    }

    public static PopupLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated view is added to root, and the returned
        // binding is cast to PopupLayoutBinding.
        return (PopupLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_layout, root, attachToRoot, component);
    }
}
