/*
 * Wraps the privacy policy and terms bottom sheet layout so callers reach its root and four text
 * views as fields instead of searching by id. Both inflate overloads end in bind, which finds each
 * view among the root's children, casts the root to ConstraintLayout and builds the instance. A
 * missing view ends in a NullPointerException naming its id. The fields are set once in the
 * constructor and never change after that.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of privacy_policy_tnc_bottom_sheet: the views its users reach, looked up by id.
 */
public final class PrivacyPolicyTncBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView btnAboutUs;

  @NonNull
  public final TypefacedTextView btnClose;

  @NonNull
  public final TypefacedTextView btnPrivacyPolicy;

  @NonNull
  public final TypefacedTextView btnTermsAndConditions;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null
   * before calling it.
   */
  private PrivacyPolicyTncBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView btnAboutUs,
      @NonNull TypefacedTextView btnClose,
      @NonNull TypefacedTextView btnPrivacyPolicy,
      @NonNull TypefacedTextView btnTermsAndConditions) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnClose = btnClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnTermsAndConditions = btnTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyPolicyTncBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and added afterward, because inflating with attach
   * true returns the parent instead of the layout root that bind needs. A non-null parent still
   * supplies layout params for the root. When attachToParent is true, parent must be non-null,
   * since parent.addView is called on it.
   */
  @NonNull
  public static PrivacyPolicyTncBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_policy_tnc_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyPolicyTncBottomSheetBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // If btnAboutUs is found but btnClose is not, id still holds R.id.btnClose when the break
    // runs. The message then names btnClose, and btnPrivacyPolicy and btnTermsAndConditions are
    // never looked up.
    missingId: {
      id = R.id.btnAboutUs;
      TypefacedTextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnClose;
      TypefacedTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TypefacedTextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnTermsAndConditions;
      TypefacedTextView btnTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsAndConditions == null) {
        break missingId;
      }

      return new PrivacyPolicyTncBottomSheetBinding((ConstraintLayout) rootView, btnAboutUs, btnClose, btnPrivacyPolicy, btnTermsAndConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
