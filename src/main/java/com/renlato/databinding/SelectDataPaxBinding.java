/*
 * Holds typed references to the fifteen id-bearing views of the select_data_pax layout under a
 * ConstraintLayout root. These are three RecyclerViews, three FrameLayouts, seven
 * TypefacedTextViews, an ImageView and a ProgressBar. inflate inflates the layout and passes the
 * root to bind. bind looks up every id in a fixed order and builds the binding only when all are
 * present. A missing id throws a NullPointerException naming it, while a view of the wrong class
 * under an id throws ClassCastException. The binding sets no state on any view; what is shown or
 * hidden is left to the caller.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of select_data_pax: the views its users reach, looked up by id.
 */
public final class SelectDataPaxBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final TypefacedTextView confirmButton;

  /**
   * The three RecyclerViews, dateList, paxList and slotList, are only stored; the binding sets no
   * adapter on any of them.
   */
  @NonNull
  public final RecyclerView dateList;

  @NonNull
  public final FrameLayout errorActionLayout;

  @NonNull
  public final TypefacedTextView errorActionText;

  @NonNull
  public final TypefacedTextView errorDescription;

  @NonNull
  public final TypefacedTextView errorHeading;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TypefacedTextView footer;

  /**
   * The binding never changes this view's visibility or progress.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView paxList;

  @NonNull
  public final TypefacedTextView retryButton;

  @NonNull
  public final FrameLayout slotContainer;

  @NonNull
  public final RecyclerView slotList;

  /**
   * Private, so bind is the only way in, and every argument has been checked non-null first. The
   * parameter order must match the call at the end of bind: the seven text fields share one type,
   * so a swapped pair would compile and bind the wrong views.
   */
  private SelectDataPaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView closeButton,
      @NonNull TypefacedTextView confirmButton,
      @NonNull RecyclerView dateList,
      @NonNull FrameLayout errorActionLayout,
      @NonNull TypefacedTextView errorActionText,
      @NonNull TypefacedTextView errorDescription,
      @NonNull TypefacedTextView errorHeading,
      @NonNull ImageView errorIcon,
      @NonNull FrameLayout errorLayout,
      @NonNull TypefacedTextView footer,
      @NonNull ProgressBar loader,
      @NonNull RecyclerView paxList,
      @NonNull TypefacedTextView retryButton,
      @NonNull FrameLayout slotContainer,
      @NonNull RecyclerView slotList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dateList = dateList;
    this.errorActionLayout = errorActionLayout;
    this.errorActionText = errorActionText;
    this.errorDescription = errorDescription;
    this.errorHeading = errorHeading;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.footer = footer;
    this.loader = loader;
    this.paxList = paxList;
    this.retryButton = retryButton;
    this.slotContainer = slotContainer;
    this.slotList = slotList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDataPaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be turned into layout params, so
    // this form suits callers that set params themselves or add the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDataPaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater build params from parent; the view
    // is added below only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.select_data_pax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDataPaxBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.closeButton;
      // The lookup searches only the descendants of rootView, never rootView itself, and the cast
      // to TypefacedTextView on assignment throws ClassCastException if a view of another class
      // carries this id.
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TypefacedTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dateList;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.errorActionLayout;
      FrameLayout errorActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorActionLayout == null) {
        break missingId;
      }

      id = R.id.errorActionText;
      TypefacedTextView errorActionText = ViewBindings.findChildViewById(rootView, id);
      if (errorActionText == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TypefacedTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorHeading;
      TypefacedTextView errorHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      TypefacedTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loader;
      // The result is cast to ProgressBar, so any ProgressBar subclass in the layout passes.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.paxList;
      RecyclerView paxList = ViewBindings.findChildViewById(rootView, id);
      if (paxList == null) {
        break missingId;
      }

      id = R.id.retryButton;
      TypefacedTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.slotContainer;
      FrameLayout slotContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotContainer == null) {
        break missingId;
      }

      id = R.id.slotList;
      RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
      if (slotList == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups succeeded; the ConstraintLayout cast of rootView is
      // checked last, here.
      return new SelectDataPaxBinding((ConstraintLayout) rootView, closeButton, confirmButton, dateList, errorActionLayout, errorActionText, errorDescription, errorHeading, errorIcon, errorLayout, footer, loader, paxList, retryButton, slotContainer, slotList);
    }
    // For example, a layout without slotList fails only at the final check, after fourteen
    // successful lookups, and the message names com.renlato:id/slotList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
