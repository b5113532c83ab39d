/*
 * Base binding for the review skip dialog, holding four text views set once by the constructor.
 * Static helpers inflate R.layout.review_skip_dialog into a binding of this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReviewSkipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView firstText;

  @NonNull
  public final TypefacedTextView secondText;

  @NonNull
  public final TypefacedTextView thirdText;

  @NonNull
  public final TypefacedTextView fourthText;

  /**
   * All four view parameters share one type, so their position alone ties each view to its field;
   * swapping two still compiles.
   */
  protected ReviewSkipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView firstText, TypefacedTextView secondText, TypefacedTextView thirdText,
      TypefacedTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public static ReviewSkipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned value is passed on as the component.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReviewSkipDialogBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the cast throws ClassCastException if the layout yields a binding of
    // another type.
    return (ReviewSkipDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.review_skip_dialog, root, attachToRoot, component);
  }
}
