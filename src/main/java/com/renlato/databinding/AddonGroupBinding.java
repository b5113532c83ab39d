/*
 * View binding of addon_group. bind looks up the container and the two text views under the root
 * and wraps them with the ConstraintLayout root. Both inflate forms end in bind, so a layout
 * lacking any of the three ids fails when the binding is created.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of addon_group: the views its users reach, looked up by id.
 */
public final class AddonGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addonContainer;

  @NonNull
  public final TypefacedTextView subtitle;

  @NonNull
  public final TypefacedTextView title;

  private AddonGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addonContainer,
      @NonNull TypefacedTextView subtitle,
      @NonNull TypefacedTextView title) {
    this.rootView = rootView;
    this.addonContainer = addonContainer;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.addon_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonGroupBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed.
    missingId: {
      id = R.id.addonContainer;
      // The found view is cast to LinearLayout, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      LinearLayout addonContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views are found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new AddonGroupBinding((ConstraintLayout) rootView, addonContainer, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing id's resource name rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
