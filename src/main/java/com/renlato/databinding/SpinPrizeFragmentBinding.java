/*
 * Base binding for the spin prize screen, holding twenty views as public final fields: texts, two
 * lists, images, a divider, a spacer, two groups, a scroll view and a layout. Static helpers
 * inflate R.layout.spin_prize_fragment with no parent, using either the default component or a
 * given one. They cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SpinPrizeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TypefacedTextView label1;

  @NonNull
  public final TypefacedTextView label2;

  @NonNull
  public final TypefacedTextView label3;

  @NonNull
  public final TypefacedTextView label4;

  @NonNull
  public final TypefacedTextView label5;

  @NonNull
  public final TypefacedTextView couponCode;

  @NonNull
  public final View spacer;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout; the same holds for group2.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TypefacedTextView footer;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group group2;

  /**
   * Parameter order is the contract with the subclass. Swapping same-typed parameters, such as
   * label1 to couponCode or image2 and image3, still compiles but binds the wrong views.
   */
  protected SpinPrizeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView title, RecyclerView list, TypefacedTextView subtitle, ImageView image,
      View divider, TypefacedTextView label1, TypefacedTextView label2, TypefacedTextView label3,
      TypefacedTextView label4, TypefacedTextView label5, TypefacedTextView couponCode, View spacer,
      Group group, ImageView image2, ImageView image3, NestedScrollView scrollView,
      RecyclerView recyclerView2, TypefacedTextView footer, ConstraintLayout layout, Group group2) {
    // The superclass constructor runs first with the component, root and local field count, then
    // the twenty views are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
    this.subtitle = subtitle;
    this.image = image;
    this.divider = divider;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.couponCode = couponCode;
    this.spacer = spacer;
    this.group = group;
    this.image2 = image2;
    this.image3 = image3;
    this.scrollView = scrollView;
    this.recyclerView2 = recyclerView2;
    this.footer = footer;
    this.layout = layout;
    this.group2 = group2;
  }

  @NonNull
  public static SpinPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate then runs with the returned default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater creates no layout parameters for the root, so its layout
    // attributes take effect only once the caller adds it to a container. The cast throws
    // ClassCastException if the layout yields another binding type.
    return (SpinPrizeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.spin_prize_fragment, null, false, component);
  }
}
