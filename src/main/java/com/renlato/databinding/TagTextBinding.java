/*
 * View binding for tag_text: inflate builds the layout and bind finds its dealTag
 * TypefacedTextView, pairing it with the root ConstraintLayout or throwing when the id is absent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of tag_text: the views its users reach, looked up by id.
 */
public final class TagTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView dealTag;

  private TagTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView dealTag) {
    this.rootView = rootView;
    this.dealTag = dealTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root itself; addView follows only when
    // attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.dealTag;
      // The generic lookup is cast at this assignment, so a wrong view class throws
      // ClassCastException rather than breaking.
      TypefacedTextView dealTag = ViewBindings.findChildViewById(rootView, id);
      if (dealTag == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new TagTextBinding((ConstraintLayout) rootView, dealTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With dealTag absent, the message ends in the resource name of that id, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
