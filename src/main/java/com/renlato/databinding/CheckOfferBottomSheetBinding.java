/*
 * Holds typed references to the fifteen views of the check_offer_bottom_sheet layout, from the
 * search input and its input layout to the offers list, the two guidelines and the footer text,
 * and inflates that layout. Callers reach the views only through the public final fields, which
 * the constructor sets once and which are never reassigned. The concrete binding object comes from
 * inflateInternal; this abstract type fixes only the set of fields.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckOfferBottomSheetBinding extends ViewDataBinding {
  public final TypefacedTextView title;

  public final TypefacedEditText searchInput;

  public final TextInputLayout searchLayout;

  public final ImageView clearButton;

  /**
   * Though named offersList, this field holds a TypefacedTextView; the RecyclerView is listOffers.
   */
  public final TypefacedTextView offersList;

  public final RecyclerView listOffers;

  public final Guideline topGuide;

  public final ImageView closeIcon;

  public final TypefacedTextView headerText;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView applyText;

  public final NestedScrollView scrollView;

  public final TypefacedTextView footerText;

  public final Guideline bottomGuide;

  public final TypefacedTextView emptyText;

  /**
   * Six parameters are TypefacedTextView, two are ImageView and two are Guideline, so arguments of
   * the same type passed in the wrong order compile but bind the wrong views.
   */
  protected CheckOfferBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView title, TypefacedEditText searchInput, TextInputLayout searchLayout,
      ImageView clearButton, TypefacedTextView offersList, RecyclerView listOffers,
      Guideline topGuide, ImageView closeIcon, TypefacedTextView headerText,
      ConstraintLayout rootLayout, TypefacedTextView applyText, NestedScrollView scrollView,
      TypefacedTextView footerText, Guideline bottomGuide, TypefacedTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.clearButton = clearButton;
    this.offersList = offersList;
    this.listOffers = listOffers;
    this.topGuide = topGuide;
    this.closeIcon = closeIcon;
    this.headerText = headerText;
    this.rootLayout = rootLayout;
    this.applyText = applyText;
    this.scrollView = scrollView;
    this.footerText = footerText;
    this.bottomGuide = bottomGuide;
    this.emptyText = emptyText;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static CheckOfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CheckOfferBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params for the new root view.
    return inflateInternal(inflater, R.layout.check_offer_bottom_sheet, root, attachToRoot, component);
  }
}
