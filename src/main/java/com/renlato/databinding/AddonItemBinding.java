/*
 * View binding of addon_item. bind finds six views under the root (two check boxes, a frame, two
 * text views and an icon) and wraps them with the ConstraintLayout root. Both inflate forms
 * inflate the layout and go through bind, so every instance holds all six views non-null.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of addon_item: the views its users reach, looked up by id.
 */
public final class AddonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TypefacedTextView itemName;

  @NonNull
  public final TypefacedTextView itemPrice;

  /**
   * Declared as a CheckBox, so the view with id radioButton must be a CheckBox or a subclass of
   * one.
   */
  @NonNull
  public final CheckBox radioButton;

  /**
   * Filled from the id veg_icon, which differs from the field's name.
   */
  @NonNull
  public final ImageView vegIcon;

  private AddonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull FrameLayout itemLayout,
      @NonNull TypefacedTextView itemName,
      @NonNull TypefacedTextView itemPrice,
      @NonNull CheckBox radioButton,
      @NonNull ImageView vegIcon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.radioButton = radioButton;
    this.vegIcon = vegIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root is what comes back; the parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.addon_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Lookups run in field order and stop at the first absent id, which id still holds.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      FrameLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TypefacedTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TypefacedTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // Assigning to CheckBox casts the found view, so a view of another class throws
      // ClassCastException rather than being reported as missing.
      CheckBox radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.veg_icon;
      ImageView vegIcon = ViewBindings.findChildViewById(rootView, id);
      if (vegIcon == null) {
        break missingId;
      }

      // Reached only with all six views found. The root cast throws ClassCastException unless the
      // layout root is a ConstraintLayout.
      return new AddonItemBinding((ConstraintLayout) rootView, checkBox, itemLayout, itemName, itemPrice, radioButton, vegIcon);
    }
    // The id's resource name, not its number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
