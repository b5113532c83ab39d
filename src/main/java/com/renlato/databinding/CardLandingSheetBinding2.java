/*
 * Abstract holder for the views of the fixed-height card landing sheet, stored by the constructor
 * in public final fields. The concrete subclass that supplies them is built by the inflate
 * overloads. The three-argument overload falls back to DataBindingUtil's default component. The
 * four-argument overload inflates R.layout.card_landing_fixed_height_sheet via
 * ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CardLandingSheetBinding2 extends ViewDataBinding {
  /**
   * Parameter order is the contract with the subclass. The scroll view and the card list are
   * separate fields, so code can reach either one directly.
   */
  protected CardLandingSheetBinding2(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
      , ConstraintLayout contentLayout
      , RecyclerView cardList
      , NestedScrollView scrollView
      , TypefacedTextView footerText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardList = cardList;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final RecyclerView cardList;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TypefacedTextView footerText;
  @NonNull
  public static CardLandingSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public static CardLandingSheetBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast fails with ClassCastException if the binding built for this layout isn't a subclass
    // of this type. With attachToRoot false, the caller must add the returned root view to a
    // parent itself.
    return (CardLandingSheetBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.card_landing_fixed_height_sheet, root, attachToRoot, bindingComponent);
  }
}
