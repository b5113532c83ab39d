/*
 * Wraps the inflated second page of the card form so callers get its nine views as typed fields
 * instead of searching for them. inflate builds the tree from R.layout.credit_card_page_two and
 * hands the root to bind. bind finds each required child by id and either returns a populated
 * binding or throws when one is absent. The root ConstraintLayout doubles as pageTwoContainer, so
 * those two fields point at the same object. All fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built with.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlato.R;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * View binding of credit_card_page_two, the second page of the card form (name, profession, PIN code, salary, consent).
 */
public final class CreditCardPageTwoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable through getRoot; pageTwoContainer exposes the same object
   * publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout pageTwoContainer;

  @NonNull
  public final ImageView professionButton;

  @NonNull
  public final TypefacedTextView nameText;

  @NonNull
  public final TypefacedTextView professionText;

  @NonNull
  public final TypefacedEditText pinEdit;

  @NonNull
  public final TypefacedTextView pinError;

  @NonNull
  public final TypefacedEditText salaryEdit;

  @NonNull
  public final TypefacedTextView salaryError;

  @NonNull
  public final TypefacedCheckBox consentCheckBox;

  private CreditCardPageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout pageTwoContainer,
      @NonNull ImageView professionButton,
      @NonNull TypefacedTextView nameText,
      @NonNull TypefacedTextView professionText,
      @NonNull TypefacedEditText pinEdit,
      @NonNull TypefacedTextView pinError,
      @NonNull TypefacedEditText salaryEdit,
      @NonNull TypefacedTextView salaryError,
      @NonNull TypefacedCheckBox consentCheckBox) {
    this.rootView = rootView;
    this.pageTwoContainer = pageTwoContainer;
    this.professionButton = professionButton;
    this.nameText = nameText;
    this.professionText = professionText;
    this.pinEdit = pinEdit;
    this.pinError = pinError;
    this.salaryEdit = salaryEdit;
    this.salaryError = salaryError;
    this.consentCheckBox = consentCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardPageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build layout
    // params from, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardPageTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflater can derive layout params; attachToRoot stays false so
    // inflate returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.credit_card_page_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardPageTwoBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.professionButton;
      ImageView professionButton = ViewBindings.findChildViewById(rootView, id);
      if (professionButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TypefacedTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.professionText;
      TypefacedTextView professionText = ViewBindings.findChildViewById(rootView, id);
      if (professionText == null) {
        break missingId;
      }

      id = R.id.pinEdit;
      TypefacedEditText pinEdit = ViewBindings.findChildViewById(rootView, id);
      if (pinEdit == null) {
        break missingId;
      }

      id = R.id.pinError;
      TypefacedTextView pinError = ViewBindings.findChildViewById(rootView, id);
      if (pinError == null) {
        break missingId;
      }

      id = R.id.salaryEdit;
      TypefacedEditText salaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (salaryEdit == null) {
        break missingId;
      }

      id = R.id.salaryError;
      TypefacedTextView salaryError = ViewBindings.findChildViewById(rootView, id);
      if (salaryError == null) {
        break missingId;
      }

      id = R.id.consentCheckBox;
      TypefacedCheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once as the root and once as pageTwoContainer.
      // A layout whose root is another type fails here with ClassCastException even after every
      // lookup succeeds.
      return new CreditCardPageTwoBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, professionButton, nameText, professionText, pinEdit, pinError, salaryEdit, salaryError, consentCheckBox);
    }
    // Reached only through a break, so id holds the resource that was not found. For example, if
    // pinEdit is absent, id equals R.id.pinEdit and the name resolves to the form
    // package:id/pinEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
