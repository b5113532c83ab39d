/*
 * Abstract data binding for fragment_eazy_points_pager. It holds a NonSwipeableViewPager, a
 * progress bar, the root ConstraintLayout and two nested bindings for included tab and header
 * layouts. The inflate overloads inflate the layout detached, and the constructor stores what a
 * concrete subclass maps.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.NonSwipeableViewPager;
import com.renlato.R;

public abstract class EazyPointsPagerBinding extends androidx.databinding.ViewDataBinding {

    public static EazyPointsPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static EazyPointsPagerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (EazyPointsPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eazy_points_pager, null, false, bindingComponent);
    }

    public final NonSwipeableViewPager eazyPointsPager;
    /**
     * The views of an included layout are reached through its own binding object, not as fields of
     * this class.
     */
    public final SimpleTextContainerBinding includedTabs;
    public final ProfileHeaderBinding2 includedHeader;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    /**
     * Parameter order, not field order, decides where each view lands; the two nested bindings
     * come right after rootLayout.
     */
    protected EazyPointsPagerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            NonSwipeableViewPager eazyPointsPager,
            ConstraintLayout rootLayout,
            SimpleTextContainerBinding includedTabs,
            ProfileHeaderBinding2 includedHeader,
            ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.eazyPointsPager = eazyPointsPager;
        this.rootLayout = rootLayout;
        this.includedTabs = includedTabs;
        this.includedHeader = includedHeader;
        this.progressBar = progressBar;
    }
}
