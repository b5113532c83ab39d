/*
 * Collects eleven required views of the indigo_success layout beneath a ConstraintLayout root:
 * three ImageViews, six TypefacedTextViews, a NestedScrollView and a FrameLayout. Both inflate
 * overloads end in bind, which can also wrap a tree built elsewhere. bind checks the ids one at a
 * time in the order the fields are declared and stops at the first miss, throwing
 * NullPointerException with that id's resource name. A layout lacking several ids therefore
 * reports only the earliest. Every reference is final and set once.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of indigo_success: the views its users reach, looked up by id.
 */
public final class IndigoSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView action;

  @NonNull
  public final TypefacedTextView back;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TypefacedTextView primeTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TypefacedTextView subTitle;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final TypefacedTextView toolbarBack;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final ImageView topImage;

  /**
   * Nine of the eleven view parameters share a type with another one: the ImageViews and the
   * TypefacedTextViews. Swapping two arguments of the same type in bind's call still compiles but
   * binds the wrong views.
   */
  private IndigoSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView action,
      @NonNull TypefacedTextView back,
      @NonNull ImageView image,
      @NonNull TypefacedTextView primeTitle,
      @NonNull NestedScrollView scrollView,
      @NonNull TypefacedTextView subTitle,
      @NonNull ImageView tickImage,
      @NonNull TypefacedTextView title,
      @NonNull TypefacedTextView toolbarBack,
      @NonNull FrameLayout toolbarLayout,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.action = action;
    this.back = back;
    this.image = image;
    this.primeTitle = primeTitle;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.tickImage = tickImage;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.toolbarLayout = toolbarLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndigoSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndigoSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so the parent, if any, only supplies LayoutParams. addView
    // attaches it afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.indigo_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndigoSuccessBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.action;
      TypefacedTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.back;
      TypefacedTextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primeTitle;
      TypefacedTextView primeTitle = ViewBindings.findChildViewById(rootView, id);
      if (primeTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TypefacedTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      // title is checked after tickImage. For example, a layout missing both tickImage and title
      // reports tickImage.
      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      TypefacedTextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The cast requires a
      // ConstraintLayout root.
      return new IndigoSuccessBinding((ConstraintLayout) rootView, action, back, image, primeTitle, scrollView, subTitle, tickImage, title, toolbarBack, toolbarLayout, topImage);
    }
    // id still holds the value assigned just before the break, which is the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
