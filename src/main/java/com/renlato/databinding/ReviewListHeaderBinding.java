/*
 * Holds public final references to the twelve views of the review_list_header layout and inflates
 * that layout. The three-argument inflate supplies the default component to the four-argument one,
 * which inflates the layout through inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReviewListHeaderBinding extends ViewDataBinding {

  public final Barrier barrier;
  public final TypefacedTextView countText;
  public final Guideline bottomGuide;
  public final RatingBar ratingBar;
  public final TypefacedTextView ratingLabel;
  public final View divider;
  public final TypefacedTextView dateText;
  public final TypefacedTextView summaryText;
  public final Guideline topGuide;
  public final TypefacedTextView headerTitle;
  public final RecyclerView reviewList;
  public final RecyclerView timingList;

  /**
   * Parameters come in a different order from the fields, starting with divider. reviewList and
   * timingList, the third and fifth parameters, share RecyclerView, and five text views share
   * TypefacedTextView, so passing two swapped compiles but binds the wrong view.
   */
  protected ReviewListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider, Guideline bottomGuide, RecyclerView reviewList, TypefacedTextView countText,
      RecyclerView timingList, Barrier barrier, TypefacedTextView ratingLabel,
      TypefacedTextView dateText, RatingBar ratingBar, TypefacedTextView summaryText,
      Guideline topGuide, TypefacedTextView headerTitle) {
    // super() runs first, as Java requires, and takes the component, root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.countText = countText;
    this.bottomGuide = bottomGuide;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.divider = divider;
    this.dateText = dateText;
    this.summaryText = summaryText;
    this.topGuide = topGuide;
    this.headerTitle = headerTitle;
    this.reviewList = reviewList;
    this.timingList = timingList;
  }

  /**
   * Passes the default component. Calling the four-argument overload directly skips DataBindingUtil.getDefaultComponent().
   */
  public static ReviewListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToParent true adds the new root to parent, while false uses parent only for its layout
   * parameters.
   */
  public static ReviewListHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The layout id is fixed, so this overload inflates review_list_header and no other layout.
    return inflateInternal(inflater, R.layout.review_list_header, parent, attachToParent, component);
  }
}
