package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_map_address.
 */
public final class FragmentMapAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView confirmLocation;

  @NonNull
  public final TypefacedTextView home;

  @NonNull
  public final TypefacedTextView houseNumber;

  @NonNull
  public final TypefacedTextView inputHouse;

  @NonNull
  public final TypefacedTextView landmark;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TypefacedTextView other;

  @NonNull
  public final TypefacedTextView retry;

  @NonNull
  public final TypefacedTextView selectedLocation;

  @NonNull
  public final TypefacedEditText sheet;

  @NonNull
  public final TypefacedTextView subLocation;

  @NonNull
  public final TypefacedTextView useLocation;

  @NonNull
  public final TypefacedTextView work;

  private FragmentMapAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView confirmLocation,
      @NonNull TypefacedTextView home,
      @NonNull TypefacedTextView houseNumber,
      @NonNull TypefacedTextView inputHouse,
      @NonNull TypefacedTextView landmark,
      @NonNull ProgressBar loadProgress,
      @NonNull MapView mapView,
      @NonNull TypefacedTextView other,
      @NonNull TypefacedTextView retry,
      @NonNull TypefacedTextView selectedLocation,
      @NonNull TypefacedEditText sheet,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
      TypefacedTextView houseNumber = ViewBindings.findChildViewById(rootView, id);
      if (houseNumber == null) {
        break missingId;
      }

      id = R.id.inputHouse;
      TypefacedTextView inputHouse = ViewBindings.findChildViewById(rootView, id);
      if (inputHouse == null) {
        break missingId;
      }

      id = R.id.landmark;
      TypefacedTextView landmark = ViewBindings.findChildViewById(rootView, id);
      if (landmark == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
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
      TypefacedEditText sheet = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentMapAddressBinding((ConstraintLayout) rootView, confirmLocation, home, houseNumber, inputHouse, landmark, loadProgress, mapView, other, retry, selectedLocation, sheet, subLocation, useLocation, work);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
