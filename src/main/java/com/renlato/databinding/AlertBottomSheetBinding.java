/*
 * Exposes the views of the slot_alert_bottom_sheet layout as final fields and inflates that layout
 * straight into a binding of this type. Callers without their own data binding component use the
 * three-argument inflate, which supplies DataBindingUtil's default component and delegates to the
 * four-argument form. That form asks ViewDataBinding.inflateInternal for the layout and casts the
 * returned binding to this class.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class AlertBottomSheetBinding extends androidx.databinding.ViewDataBinding {
  public final TypefacedTextView title;
  public final View divider;
  public final Guideline centerGuide;
  public final TypefacedTextView message;
  public final ImageView icon;
  public final TypefacedTextView button;
  /**
   * The base constructor receives the component, root view and id first. The six view references
   * are then stored once and, being final, never reassigned.
   */
  protected AlertBottomSheetBinding(Object component, View view, int id, TypefacedTextView title, View divider, Guideline centerGuide, TypefacedTextView message, ImageView icon, TypefacedTextView button) {
    super(component, view, id);
    this.title=title;
    this.divider=divider;
    this.centerGuide=centerGuide;
    this.message=message;
    this.icon=icon;
    this.button=button;
  }


  /**
   * Delegates with the default component. When attachToRoot is true, the new view is added to root.
   */
  public static AlertBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static AlertBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (AlertBottomSheetBinding)inflateInternal(inflater, R.layout.slot_alert_bottom_sheet, root, attachToRoot, component);
  }


}
