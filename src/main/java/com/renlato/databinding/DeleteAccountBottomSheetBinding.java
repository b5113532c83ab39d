/*
 * Holds the eight views of the delete-account confirmation bottom sheet, with cancel, close and
 * confirm controls and two guidelines, and inflates that layout into a parent the caller gives.
 * Both inflate overloads converge on inflateInternal; the three-argument one only fills in the
 * default binding component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DeleteAccountBottomSheetBinding extends ViewDataBinding {
  public final Guideline bottomGuideline;

  public final TypefacedTextView confirmButton;

  public final ImageView closeButton;

  public final TypefacedTextView messageText;

  public final ConstraintLayout rootLayout;

  public final TypefacedTextView cancelButton;

  public final Guideline topGuideline;

  public final TypefacedTextView titleText;

  /**
   * Constructor arguments follow a different order from the fields. The four TypefacedTextView
   * arguments (cancel, confirm, title, message) and the two Guideline arguments can be swapped
   * without a compile error.
   */
  protected DeleteAccountBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TypefacedTextView cancelButton, ImageView closeButton,
      TypefacedTextView confirmButton, Guideline topGuideline, ConstraintLayout rootLayout,
      Guideline bottomGuideline, TypefacedTextView titleText, TypefacedTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.topGuideline = topGuideline;
    this.rootLayout = rootLayout;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Runs DataBindingUtil.getDefaultComponent() first, then inflates with the default component.
   */
  public static DeleteAccountBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DeleteAccountBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Forwards root and attachToRoot unchanged. With attachToRoot true the new view is added to
    // root, and with a non-null root its XML layout parameters are resolved against that parent.
    return ((DeleteAccountBottomSheetBinding)inflateInternal(inflater, R.layout.delete_account_confirmation_bottom_sheet, root, attachToRoot, component));
  }
}
