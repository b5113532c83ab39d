/*
 * Wraps an inflated fragment_images_pager tree: a ConstraintLayout root with a TabLayout, a
 * ViewPager and three text views. Both inflate methods lead into bind, which finds the five ids in
 * order and calls the private constructor only if each one is present. Linking the tabs to the
 * pager, and any click handling, is left to callers.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_images_pager: the views its users reach, looked up by id.
 */
public final class FragmentImagesPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView uploadButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order must match the argument order in bind; three parameters are
   * TypefacedTextView, so swapping them would still compile.
   */
  private FragmentImagesPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView backButton,
      @NonNull TabLayout tabLayout,
      @NonNull TypefacedTextView titleText,
      @NonNull TypefacedTextView uploadButton,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.uploadButton = uploadButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_images_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesPagerBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.backButton;
      TypefacedTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id is title_text while the field is titleText; a rename on either side must be carried
      // over to the other.
      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.uploadButton;
      TypefacedTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The type comes from the variable, so a view with this id that is not a ViewPager throws
      // ClassCastException here.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentImagesPagerBinding((ConstraintLayout) rootView, backButton, tabLayout, titleText, uploadButton, viewPager);
    }
    // Reached only through a break, so id holds the first missing id; getResources turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
