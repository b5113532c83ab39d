/*
 * Gives typed access to a layout with a title, a description, two recycler views and a constraint
 * layout root. The inflate methods pass R.layout.prize_tnc_layout to
 * ViewDataBinding.inflateInternal and cast the returned binding to this abstract type. A concrete
 * subclass supplies the views to the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrizeTncBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView descriptionText;

  /**
   * Views are matched by position: root, first list, second list, title and then description.
   */
  protected PrizeTncBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView firstRecyclerView,
      RecyclerView secondRecyclerView, TypefacedTextView titleText,
      TypefacedTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  /**
   * Delegates with the default binding component. The layout is never given a parent, see below.
   */
  @NonNull
  public static PrizeTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrizeTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the inflater has no parent to build
    // LayoutParams from the root's layout attributes. The caller must therefore add the returned
    // root to a container and give it layout params.
    return ((PrizeTncBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prize_tnc_layout, null, false, component));
  }
}
