/*
 * Wraps an inflated fragment_my_prime view tree rooted at a ConstraintLayout, exposing twelve
 * id-matched child views as final fields. Both inflate overloads produce the tree and pass it to
 * bind. bind resolves the ids one after another and constructs the binding only after all twelve
 * are found. A missing id stops the sequence with a NullPointerException carrying that id's
 * resource name, while a view of an unexpected class under a known id throws ClassCastException
 * instead.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_my_prime: the views its users reach, looked up by id.
 */
public final class FragmentMyPrimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TypefacedEditText, so the view carrying the bottomSheet id must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TypefacedEditText bottomSheet;

  @NonNull
  public final TypefacedTextView bottomSheetButton;

  @NonNull
  public final TypefacedTextView bottomSheetClose;

  @NonNull
  public final TypefacedTextView bottomSheetText;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final FrameLayout loginView;

  /**
   * progressBar is required like every other field; a layout without this id cannot be bound by
   * this class.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TypefacedTextView tncHeader;

  @NonNull
  public final TypefacedTextView tncText;

  /**
   * toolbarLayout is bound directly as a FrameLayout here, not as a nested binding over an
   * included layout.
   */
  @NonNull
  public final FrameLayout toolbarLayout;

  private FragmentMyPrimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedEditText bottomSheet,
      @NonNull TypefacedTextView bottomSheetButton,
      @NonNull TypefacedTextView bottomSheetClose,
      @NonNull TypefacedTextView bottomSheetText,
      @NonNull NestedScrollView container,
      @NonNull FrameLayout loginLayout,
      @NonNull FrameLayout loginView,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView,
      @NonNull TypefacedTextView tncHeader,
      @NonNull TypefacedTextView tncText,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetButton = bottomSheetButton;
    this.bottomSheetClose = bottomSheetClose;
    this.bottomSheetText = bottomSheetText;
    this.container = container;
    this.loginLayout = loginLayout;
    this.loginView = loginView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tncHeader = tncHeader;
    this.tncText = tncText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the returned root carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false; attaching, when requested, happens afterwards
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_prime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPrimeBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Each break leaves id set to the lookup that just failed, so the code after the block can
    // name it; the constructor call at the end of the block is reached only when every view is
    // found.
    missingId: {
      id = R.id.bottomSheet;
      TypefacedEditText bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetButton;
      TypefacedTextView bottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButton == null) {
        break missingId;
      }

      id = R.id.bottomSheetClose;
      TypefacedTextView bottomSheetClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetClose == null) {
        break missingId;
      }

      id = R.id.bottomSheetText;
      TypefacedTextView bottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetText == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginView;
      FrameLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tncHeader;
      TypefacedTextView tncHeader = ViewBindings.findChildViewById(rootView, id);
      if (tncHeader == null) {
        break missingId;
      }

      // The layout id is tnc_text while the field is tncText, so an absent view is reported as
      // id/tnc_text.
      id = R.id.tnc_text;
      TypefacedTextView tncText = ViewBindings.findChildViewById(rootView, id);
      if (tncText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the bound root to be the layout's ConstraintLayout; a different root
      // type fails here, after all twelve lookups have passed.
      return new FragmentMyPrimeBinding((ConstraintLayout) rootView, bottomSheet, bottomSheetButton, bottomSheetClose, bottomSheetText, container, loginLayout, loginView, progressBar, recyclerView, tncHeader, tncText, toolbarLayout);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
