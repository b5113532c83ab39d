/*
 * Gathers the views of a privilege screen and pairs them with one CitiBankPrivilegeModel variable.
 * The views are a header image and header view, a title, a logo, a fragment container, a progress
 * bar, a nested scroll view and a WebView. The constructor stores these nine views once. setModel
 * is abstract, so putting the model into the views is the work of a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.model.CitiBankPrivilegeModel;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.PartnerExperienceHeaderView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CitiBankPrivilegeBinding2 extends ViewDataBinding {

    // views
    public final CustomImageView headerImage;
    public final TypefacedTextView titleText;
    public final FragmentContainerView containerView;
    public final ConstraintLayout containerLayout;
    public final ImageView logoImage;
    public final PartnerExperienceHeaderView headerView;
    public final ProgressBar loadingBar;
    public final NestedScrollView contentScrollView;
    public final WebView webView;
    // variables
    protected CitiBankPrivilegeModel model;

    protected CitiBankPrivilegeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CustomImageView headerImage, TypefacedTextView titleText,
            FragmentContainerView containerView, ConstraintLayout containerLayout,
            ImageView logoImage, PartnerExperienceHeaderView headerView, ProgressBar loadingBar,
            NestedScrollView contentScrollView, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.containerView = containerView;
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.headerView = headerView;
        this.loadingBar = loadingBar;
        this.contentScrollView = contentScrollView;
        this.webView = webView;
    }

    /**
     * The implementing subclass decides how the model is stored and when the views reflect it.
     */
    public abstract void setModel(CitiBankPrivilegeModel model);

}
