/*
 * Holds a root ConstraintLayout, a ProgressBar, a RecyclerView and two nested bindings as public
 * final fields, and inflates them from the review_list_frag layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class ReviewListFragBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * reviewHeader and reviewFooter are binding objects rather than views, so their views are
   * reached through those bindings' own fields.
   */
  @NonNull
  public final SimpleTextContainerBinding reviewHeader;

  @NonNull
  public final ProfileHeaderBinding2 reviewFooter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView list;

  /**
   * Only assigns the arguments; both nested bindings already exist when they are passed in.
   */
  protected ReviewListFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, SimpleTextContainerBinding reviewHeader,
      ProfileHeaderBinding2 reviewFooter, ProgressBar progressBar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.reviewHeader = reviewHeader;
    this.reviewFooter = reviewFooter;
    this.progressBar = progressBar;
    this.list = list;
  }

  @NonNull
  public static ReviewListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewListFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must yield this binding type, because the result is returned as one.
    return ViewDataBinding.<ReviewListFragBinding>inflateInternal(inflater, R.layout.review_list_frag, root, attachToRoot, component);
  }
}
