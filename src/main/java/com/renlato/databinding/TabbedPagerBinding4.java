package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base holding the pager, tab and toolbar views for a tabbed screen. The fields are final and set
 * once.
 */
public abstract class TabbedPagerBinding4 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected TabbedPagerBinding4(Object bindingComponent, View root, int localFieldCount,
            androidx.viewpager.widget.ViewPager viewPager, com.google.android.material.tabs.TabLayout tabLayout,
            androidx.appcompat.widget.Toolbar toolbar) {
        // localFieldCount is forwarded unchanged to the base binding.
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
