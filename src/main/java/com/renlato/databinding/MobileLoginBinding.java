/*
 * Holds final references to the views of one data-bound login layout. There is no inflate or bind
 * method here, so instances exist only through a subclass. That subclass hands every view to the
 * protected constructor once. The ViewDataBinding superclass keeps the root and the binding
 * component, and each field is fixed after construction.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CountrySelectionView;
import com.seltafen.zenvovio.view.CustomScrollView;
import com.seltafen.zenvovio.view.LoaderButton;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Binding base of R.layout.fragment_signup_login (MobileLoginBindingImpl): the mobile number entry
 * of the login. The root LinearLayout is footerLayout.
 */
public abstract class MobileLoginBinding extends ViewDataBinding {
  public final ImageView closeBtn;
  public final CountrySelectionView countryView;
  public final View footerBtnDivider;
  public final LinearLayout footerLL;
  public final TypefacedTextView infoSubTitle;
  public final TypefacedTextView infoTitle;
  public final LinearLayout loginContainer;
  public final ImageView logo;
  public final LinearLayout footerLayout;
  public final CustomScrollView scrollView;
  public final TypefacedTextView skip;
  public final LoaderButton submitButton;
  public final TypefacedTextView title;
  public final LinearLayout toolbarBg;

  /**
   * Arguments are matched by position, not by name. closeBtn and logo are both ImageViews, and
   * footerLL, loginContainer, footerLayout and toolbarBg are all LinearLayouts, so a swapped pair
   * still compiles but binds the wrong view.
   */
  protected MobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn,
      CountrySelectionView countryView, View footerBtnDivider, LinearLayout footerLL, TypefacedTextView infoSubTitle,
      TypefacedTextView infoTitle, LinearLayout loginContainer, ImageView logo, LinearLayout footerLayout,
      CustomScrollView scrollView, TypefacedTextView skip, LoaderButton submitButton, TypefacedTextView title,
      LinearLayout toolbarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null check is made, so whatever the subclass passes is stored and exposed as is.
    this.closeBtn = closeBtn;
    this.countryView = countryView;
    this.footerBtnDivider = footerBtnDivider;
    this.footerLL = footerLL;
    this.infoSubTitle = infoSubTitle;
    this.infoTitle = infoTitle;
    this.loginContainer = loginContainer;
    this.logo = logo;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.skip = skip;
    this.submitButton = submitButton;
    this.title = title;
    this.toolbarBg = toolbarBg;
  }
}
