/*
 * Wraps credit_card_detail, whose FrameLayout root holds a sheet container, two included page
 * layouts and a next button. bind resolves the ids in order, and each included page root it finds
 * is passed on to that page's own bind. The result therefore nests a CreditCardPageOneBinding and
 * a CreditCardPageTwoBinding whose views are reached through the pageOne and pageTwo fields. A
 * missing id at either level throws before this object exists.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlato.R;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * View binding of credit_card_detail: the two pages of the card form and the button that moves on.
 */
public final class CreditCardDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sheetContainer;

  /**
   * A nested binding, not a view: page one's fields are read as pageOne.panEdit and so on, and
   * pageOne.getRoot() is the view found under R.id.pageOne.
   */
  @NonNull
  public final CreditCardPageOneBinding pageOne;

  @NonNull
  public final CreditCardPageTwoBinding pageTwo;

  @NonNull
  public final TypefacedTextView nextButton;

  private CreditCardDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sheetContainer,
      @NonNull CreditCardPageOneBinding pageOne,
      @NonNull CreditCardPageTwoBinding pageTwo,
      @NonNull TypefacedTextView nextButton) {
    this.rootView = rootView;
    this.sheetContainer = sheetContainer;
    this.pageOne = pageOne;
    this.pageTwo = pageTwo;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.credit_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardDetailBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.pageOne;
      // Looked up as a plain View, since it only serves as the root handed to the page binding
      // below.
      View pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }
      // If the included page lacks one of its own views, CreditCardPageOneBinding.bind throws with
      // that inner id, and the lookups after this line do not run.
      CreditCardPageOneBinding binding_pageOne = CreditCardPageOneBinding.bind(pageOne);

      id = R.id.pageTwo;
      View pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }
      // Only the binding returned for the included page is kept; the raw pageTwo view is not
      // stored.
      CreditCardPageTwoBinding binding_pageTwo = CreditCardPageTwoBinding.bind(pageTwo);

      id = R.id.nextButton;
      TypefacedTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a credit_card_detail layout with another root type
      // throws ClassCastException here.
      return new CreditCardDetailBinding((FrameLayout) rootView, sheetContainer, binding_pageOne, binding_pageTwo, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
