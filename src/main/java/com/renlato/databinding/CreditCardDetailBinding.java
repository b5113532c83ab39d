package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of credit_card_detail: the views its users reach, looked up by id.
 */
public final class CreditCardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView nextButton;

  @NonNull
  public final TypefacedTextView pageOne;

  @NonNull
  public final TypefacedTextView pageTwo;

  @NonNull
  public final FrameLayout sheetContainer;

  private CreditCardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView nextButton,
      @NonNull TypefacedTextView pageOne,
      @NonNull TypefacedTextView pageTwo,
      @NonNull FrameLayout sheetContainer) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.pageOne = pageOne;
    this.pageTwo = pageTwo;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
      id = R.id.nextButton;
      TypefacedTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pageOne;
      TypefacedTextView pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.pageTwo;
      TypefacedTextView pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      id = R.id.sheetContainer;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      return new CreditCardDetailBinding((ConstraintLayout) rootView, nextButton, pageOne, pageTwo, sheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
