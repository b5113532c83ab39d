/*
 * Keeps final references to the twenty views of a screen layout, one field per view. A subclass
 * constructor assigns each field once. The class holds no binding logic, only the views it is
 * given.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.AppLaunchLoader;
import com.seltafen.zenvovio.view.BottomNavigationHelper;
import com.seltafen.zenvovio.view.NonSwipeableViewPager;

/**
 * Abstract: instances come from a concrete subclass that passes in the views.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

    public final AppLaunchLoader loader;
    public final BottomNavigationHelper bottomNavigation;
    public final ConstraintLayout mainLayout;
    public final RelativeLayout container;
    public final FrameLayout fragmentHolder;
    public final Group tabGroup;
    public final NonSwipeableViewPager viewPager;
    public final Toolbar toolbar;
    public final Guideline bottomGuide;
    public final Guideline topGuide;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View statusBar;
    public final View overlay;
    public final View shadow;
    public final View navShadow;
    public final View footerDivider;
    public final View footerShadow;
    public final ProgressBar progressBar;

    /**
     * Parameters arrive in a different order from the fields: loader first, then topGuide, with
     * footerShadow last. Nine arguments are plain View and two are Guideline, so swapping shadow,
     * overlay, statusBar, a divider or a guide compiles silently and puts a view in the wrong
     * field.
     */
    protected HomeActivityBinding(Object dataBindingComponent, View root, int localFieldCount,
                AppLaunchLoader loader,
                Guideline topGuide,
                BottomNavigationHelper bottomNavigation,
                RelativeLayout container,
                View statusBar,
                View overlay,
                FrameLayout fragmentHolder,
                View shadow,
                Group tabGroup,
                NonSwipeableViewPager viewPager,
                ProgressBar progressBar,
                ConstraintLayout mainLayout,
                View divider1,
                View divider2,
                View divider3,
                Toolbar toolbar,
                View navShadow,
                Guideline bottomGuide,
                View footerDivider,
                View footerShadow) {
        // The base class stores the component, the root view and localFieldCount before the fields
        // below are assigned.
        super(dataBindingComponent, root, localFieldCount);
        this.loader = loader;
        this.topGuide = topGuide;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.statusBar = statusBar;
        this.overlay = overlay;
        this.fragmentHolder = fragmentHolder;
        this.shadow = shadow;
        this.tabGroup = tabGroup;
        this.viewPager = viewPager;
        this.progressBar = progressBar;
        this.mainLayout = mainLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.toolbar = toolbar;
        this.navShadow = navShadow;
        this.bottomGuide = bottomGuide;
        this.footerDivider = footerDivider;
        this.footerShadow = footerShadow;
    }
}
