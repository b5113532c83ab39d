/*
 * Exposes a banner view, a ViewPager2, a container, and primary and secondary texts as final
 * fields. The abstract class declares no variables or inflate methods, so it is created only
 * through a subclass constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class PagerBannerBinding extends ViewDataBinding {

    // views
    public final View bannerView;
    /**
     * ViewPager2 shows one page per adapter item and has no pages until an adapter is set.
     */
    public final ViewPager2 pager;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final TypefacedTextView primaryText;
    public final TypefacedTextView secondaryText;

    protected PagerBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bannerView, ViewPager2 pager,
            androidx.constraintlayout.widget.ConstraintLayout container, TypefacedTextView primaryText,
            TypefacedTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.pager = pager;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
