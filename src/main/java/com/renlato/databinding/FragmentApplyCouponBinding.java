/*
 * Gives typed access to the views of fragment_apply_coupon without data binding. inflate creates
 * the layout and passes its root to bind, which finds each required child by id and builds the
 * holder only if all seven are present. If any is absent, bind throws at once, so any holder that
 * exists has non-null fields. The root is kept private and handed out through getRoot.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_apply_coupon: the views its users reach, looked up by id.
 */
public final class FragmentApplyCouponBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the view it is given; any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView applyButton;

  @NonNull
  public final TypefacedTextView clearButton;

  @NonNull
  public final TypefacedTextView closeButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TypefacedEditText couponEditText;

  @NonNull
  public final RecyclerView couponList;

  @NonNull
  public final TypefacedTextView errorText;

  private FragmentApplyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView applyButton,
      @NonNull TypefacedTextView clearButton,
      @NonNull TypefacedTextView closeButton,
      @NonNull FrameLayout contentLayout,
      @NonNull TypefacedEditText couponEditText,
      @NonNull RecyclerView couponList,
      @NonNull TypefacedTextView errorText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.couponEditText = couponEditText;
    this.couponList = couponList;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done by hand below so that the returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_apply_coupon, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyCouponBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found; success returns from inside, so only a break reaches the error path below.
    missingId: {
      id = R.id.applyButton;
      TypefacedTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TypefacedTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TypefacedTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couponEditText;
      TypefacedEditText couponEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponEditText == null) {
        break missingId;
      }

      id = R.id.couponList;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.errorText;
      TypefacedTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new FragmentApplyCouponBinding((ConstraintLayout) rootView, applyButton, clearButton, closeButton, contentLayout, couponEditText, couponList, errorText);
    }
    // getResourceName gives the full name in the package:type/entry form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
