/*
 * Keeps the four views of the destination_banner_view layout for an Android data binding: a
 * content text, a banner image, a JetPrivilegeHeaderView and an info button. The static inflate
 * pair routes through ViewDataBinding.inflateInternal, and the shorter one fills in
 * DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.JetPrivilegeHeaderView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DestinationBannerViewBinding extends ViewDataBinding {

    // views
    public final TypefacedTextView contentText;
    public final CustomImageView bannerImage;
    public final JetPrivilegeHeaderView jetPrivilegeView;
    public final TypefacedTextView infoButton;

    /**
     * The references come from the library's scan of the inflated layout; the constructor only
     * keeps them.
     */
    protected DestinationBannerViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TypefacedTextView contentText,
            CustomImageView bannerImage, JetPrivilegeHeaderView jetPrivilegeView,
            TypefacedTextView infoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.bannerImage = bannerImage;
        this.jetPrivilegeView = jetPrivilegeView;
        this.infoButton = infoButton;
    }

    /**
     * Passes the default component.
     */
    public static DestinationBannerViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // the default component is fetched and passed on
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DestinationBannerViewBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding built for this layout is of another
        // class. With attachToRoot true, the result's root is already a child of root.
        return (DestinationBannerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.destination_banner_view, root, attachToRoot, bindingComponent);
    }

}
