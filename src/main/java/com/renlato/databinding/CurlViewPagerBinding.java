package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.curlview.CurlView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of a pager screen with a CurlView, tabs and a filter list; it has no inflate
 * method, so a subclass provides the views.
 */
public abstract class CurlViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View colorView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CurlView curlView;
    @NonNull
    public final TextView menuCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The field is named ProfileHeaderBinding but holds a ProfileHeaderBinding2, an included
     * layout held as a nested binding.
     */
    @NonNull
    public final ProfileHeaderBinding2 ProfileHeaderBinding;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View topDivider;
    @NonNull
    public final ViewPager viewPager;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent     The binding component (or null).
     * @param _root                 The root view to bind against.
     * @param _localFieldCount      The number of expressions in the layout.
     * @param bottomDivider         Reference to a View object in the layout.
     * @param logoImage             Reference to a ImageView object in the layout.
     * @param container             Reference to a ConstraintLayout object in the layout.
     * @param curlView              Reference to a CurlView object in the layout.
     * @param ProfileHeaderBinding  Reference to an included ProfileHeaderBinding2 in the layout.
     * @param viewPager             Reference to a ViewPager object in the layout.
     * @param menuCount             Reference to a TextView object in the layout.
     * @param progressBar           Reference to a ProgressBar object in the layout.
     * @param recyclerView          Reference to a RecyclerView in the layout.
     * @param colorView             Reference to a View object in the layout.
     * @param topDivider            Reference to a View object in the layout.
     * @param tabLayout             Reference to a TabLayout object in the layout.
     */
    protected CurlViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, ImageView logoImage
            , ConstraintLayout container, CurlView curlView, ProfileHeaderBinding2 ProfileHeaderBinding, ViewPager viewPager, TextView menuCount
            , ProgressBar progressBar, RecyclerView recyclerView, View colorView, View topDivider, TabLayout tabLayout) {
        // Subclass calls must follow this parameter order, not the field order. bottomDivider,
        // colorView and topDivider are all View, so a swap still compiles and binds the wrong
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.logoImage = logoImage;
        this.container = container;
        this.curlView = curlView;
        this.ProfileHeaderBinding = ProfileHeaderBinding;
        this.viewPager = viewPager;
        this.menuCount = menuCount;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.colorView = colorView;
        this.topDivider = topDivider;
        this.tabLayout = tabLayout;
    }

}
