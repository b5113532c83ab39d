/*
 * Gives typed access to R.layout.new_toolbar_restaurant. This covers a toolbar, two image views,
 * three text views, three linear layouts, a recycler view, the constraint layout root and three
 * nested bindings. It holds seven protected booleans, which start false, and declares abstract
 * setters for five of them that a concrete subclass implements. The inflate methods pass the
 * layout id to ViewDataBinding.inflateInternal and cast the result to this type, while the
 * protected constructor only stores the views and nested bindings.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ToolbarRestaurantBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Protected and non-final, so a subclass can write and read it. Java defaults it to false until
   * it is set.
   */
  protected boolean showImage;

  protected boolean showHeader;

  protected boolean showClose;

  protected boolean showLeftLayout;

  protected boolean showRightLayout;

  protected boolean showRecyclerView;

  protected boolean showTitle;

  /**
   * Typed as another binding rather than a view, so the views inside it are reached through that
   * object's own fields.
   */
  @NonNull
  public final ExpandableTextBinding includeOne;

  @NonNull
  public final ImageCardBinding includeTwo;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TypefacedTextView leftText;

  @NonNull
  public final TypefacedTextView rightText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToggleTextBaseBinding includeToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TypefacedTextView titleText;

  /**
   * Parameters are stored by position. If a subclass swaps two same-typed arguments, such as
   * leftLayout and rightLayout or leftText and rightText, the code compiles and runs but the
   * fields expose the wrong views.
   */
  protected ToolbarRestaurantBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView imageView,
      ConstraintLayout rootLayout,
      LinearLayout headerLayout,
      ImageView closeImage,
      ExpandableTextBinding includeOne,
      ImageCardBinding includeTwo,
      LinearLayout leftLayout,
      LinearLayout rightLayout,
      TypefacedTextView leftText,
      TypefacedTextView rightText,
      RecyclerView recyclerView,
      ToggleTextBaseBinding includeToolbar,
      Toolbar toolbar,
      TypefacedTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.closeImage = closeImage;
    this.includeOne = includeOne;
    this.includeTwo = includeTwo;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftText = leftText;
    this.rightText = rightText;
    this.recyclerView = recyclerView;
    this.includeToolbar = includeToolbar;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * The class stores nothing here itself. Its concrete subclass implements this setter and the
   * other four.
   */
  public abstract void setShowImage(boolean showImage);

  public abstract void setShowHeader(boolean showHeader);

  public abstract void setShowClose(boolean showClose);

  public abstract void setShowLeftLayout(boolean showLeftLayout);

  public abstract void setShowRightLayout(boolean showRightLayout);

  /**
   * Delegates to the four-argument overload with the default binding component. As with LayoutInflater,
   * attachToParent has an effect only when inflateParent is non-null.
   */
  @NonNull
  public static ToolbarRestaurantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup inflateParent,
      boolean attachToParent) {
    return inflate(inflater, inflateParent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarRestaurantBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup inflateParent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates new_toolbar_restaurant and returns the binding it creates for that
    // layout, which is cast to this abstract type. The component argument is passed along
    // unchanged.
    return ((ToolbarRestaurantBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_toolbar_restaurant,
      inflateParent, attachToParent, component));
  }
}
