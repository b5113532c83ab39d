/*
 * Holds references to a tab header: a LinearLayout, an overlay view, an included
 * TitleContainerBinding, a ViewPager, an arrow icon and a TabLayout. It also declares an expanded
 * value whose setter each concrete subclass must implement.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View overlay;
    @NonNull
    public final TitleContainerBinding tabsInclude;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Protected so that a subclass's setExpanded can keep the value. It starts as null.
     */
    protected Boolean expanded;

    protected TabbedPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container, View overlay, TitleContainerBinding tabsInclude, ViewPager pager, ImageView arrowIcon, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.overlay = overlay;
        this.tabsInclude = tabsInclude;
        this.pager = pager;
        this.arrowIcon = arrowIcon;
        this.tabLayout = tabLayout;
    }

    /**
     * Abstract, so each concrete binding decides how a new value is applied. The annotation allows
     * null.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);
}
