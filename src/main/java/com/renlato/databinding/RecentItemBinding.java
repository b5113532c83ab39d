/*
 * Wraps the recent_item layout, exposing its root twice along with four text views. inflate
 * creates the root and passes it to bind, which looks up the four text views among the root's
 * children. bind stops at the first missing one with a NullPointerException naming its id;
 * otherwise it casts the root to ConstraintLayout for the constructor.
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
 * View binding of recent_item: the views its users reach, looked up by id.
 */
public final class RecentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up in bind: the constructor sets it to rootView, so this field and getRoot return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TypefacedTextView bookingIdText;

  @NonNull
  public final TypefacedTextView bookingText;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final TypefacedTextView viewDetailsText;

  private RecentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView bookingIdText,
      @NonNull TypefacedTextView bookingText,
      @NonNull TypefacedTextView titleText,
      @NonNull TypefacedTextView viewDetailsText) {
    this.rootView = rootView;
    // Set from rootView rather than from a lookup; findChildViewById only searches below the root,
    // so it could not return the root itself.
    this.containerLayout = rootView;
    this.bookingIdText = bookingIdText;
    this.bookingText = bookingText;
    this.titleText = titleText;
    this.viewDetailsText = viewDetailsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // With all four views present, no break runs and the return inside the block is reached. The
    // lines after the block run only on a break.
    missingId: {
      id = R.id.bookingIdText;
      TypefacedTextView bookingIdText = ViewBindings.findChildViewById(rootView, id);
      if (bookingIdText == null) {
        break missingId;
      }

      id = R.id.bookingText;
      TypefacedTextView bookingText = ViewBindings.findChildViewById(rootView, id);
      if (bookingText == null) {
        break missingId;
      }

      // The id is title_text, unlike the field name titleText, so an error here names title_text.
      id = R.id.title_text;
      TypefacedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDetailsText;
      TypefacedTextView viewDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsText == null) {
        break missingId;
      }

      return new RecentItemBinding((ConstraintLayout) rootView, bookingIdText, bookingText, titleText, viewDetailsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
