/*
 * Wraps an inflated fragment_map_address view tree, holding its fourteen id-matched child views as
 * final fields beside a CoordinatorLayout root. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every id under the root before the private constructor runs, so
 * an instance exists only once every lookup has succeeded. A missing id ends bind with a
 * NullPointerException naming that id, and no partly filled binding is returned.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_map_address.
 */
public final class FragmentMapAddressBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to CoordinatorLayout; getRoot hands it out, and the
   * cast in bind throws ClassCastException if the root is another type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TypefacedTextView confirmLocation;

  @NonNull
  public final TypefacedTextView home;

  @NonNull
  public final TypefacedEditText houseNumber;

  @NonNull
  public final TextInputLayout inputHouse;

  @NonNull
  public final TypefacedEditText landmark;

  @NonNull
  public final ProgressBar loadProgress;

  /**
   * Declared as plain View, so bind accepts any view class carrying the map_view id; the other
   * fields require their declared class or a subclass, and a wrong class under a matching id
   * throws ClassCastException at that assignment in bind.
   */
  @NonNull
  public final View mapView;

  @NonNull
  public final TypefacedTextView other;

  @NonNull
  public final TypefacedTextView retry;

  @NonNull
  public final TypefacedTextView selectedLocation;

  @NonNull
  public final NestedScrollView sheet;

  @NonNull
  public final TypefacedTextView subLocation;

  @NonNull
  public final TypefacedTextView useLocation;

  @NonNull
  public final TypefacedTextView work;

  private FragmentMapAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TypefacedTextView confirmLocation,
      @NonNull TypefacedTextView home,
      @NonNull TypefacedEditText houseNumber,
      @NonNull TextInputLayout inputHouse,
      @NonNull TypefacedEditText landmark,
      @NonNull ProgressBar loadProgress,
      @NonNull View mapView,
      @NonNull TypefacedTextView other,
      @NonNull TypefacedTextView retry,
      @NonNull TypefacedTextView selectedLocation,
      @NonNull NestedScrollView sheet,
      @NonNull TypefacedTextView subLocation,
      @NonNull TypefacedTextView useLocation,
      @NonNull TypefacedTextView work) {
    this.rootView = rootView;
    this.confirmLocation = confirmLocation;
    this.home = home;
    this.houseNumber = houseNumber;
    this.inputHouse = inputHouse;
    this.landmark = landmark;
    this.loadProgress = loadProgress;
    this.mapView = mapView;
    this.other = other;
    this.retry = retry;
    this.selectedLocation = selectedLocation;
    this.sheet = sheet;
    this.subLocation = subLocation;
    this.useLocation = useLocation;
    this.work = work;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to inflate only so the root's layout params are generated for it;
    // attaching is left to the next step, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapAddressBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // The labelled block lets each failed lookup break straight to the throw below, with id still
    // holding the id that was searched for, and skips the constructor.
    missingId: {
      id = R.id.confirmLocation;
      TypefacedTextView confirmLocation = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocation == null) {
        break missingId;
      }

      id = R.id.home;
      TypefacedTextView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.houseNumber;
      TypefacedEditText houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      TextInputLayout inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.landmark;
      TypefacedEditText landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      // The layout id is map_view while the field is mapView, so a missing map view is reported as
      // id/map_view in the exception message.
      id = R.id.map_view;
      View mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.other;
      TypefacedTextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.retry;
      TypefacedTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.selectedLocation;
      TypefacedTextView selectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocation == null) {
        break missingId;
      }

      id = R.id.sheet;
      NestedScrollView sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.subLocation;
      TypefacedTextView subLocation = ViewBindings.findChildViewById(rootView, id);
      if (subLocation == null) {
        break missingId;
      }

      id = R.id.useLocation;
      TypefacedTextView useLocation = ViewBindings.findChildViewById(rootView, id);
      if (useLocation == null) {
        break missingId;
      }

      id = R.id.work;
      TypefacedTextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast of rootView here is the
      // one check not covered by the missing-id path.
      return new FragmentMapAddressBinding((CoordinatorLayout) rootView, confirmLocation, home, houseNumber, inputHouse, landmark, loadProgress, mapView, other, retry, selectedLocation, sheet, subLocation, useLocation, work);
    }
    // getResourceName yields the full package:type/entry form of the failed id; for example, the
    // name ends in id/home when the home view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
