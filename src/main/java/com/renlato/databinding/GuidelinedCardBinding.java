/*
 * Abstract holder for a card's views: an icon, a divider, two text views and two Guidelines, all
 * stored once by the protected constructor as subclasses supply them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class GuidelinedCardBinding extends ViewDataBinding {

  public final TypefacedTextView blockerTitle;

  public final View divider;

  /**
   * A Guideline is an invisible ConstraintLayout anchor whose only role is to give other views a
   * position to constrain against.
   */
  public final Guideline endGuide;

  public final ImageView heroIcon;

  public final TypefacedTextView blockerAction;

  public final Guideline startGuide;

  /**
   * blockerAction and blockerTitle share a type, as do startGuide and endGuide. Keep this order when
   * passing arguments.
   */
  protected GuidelinedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView heroIcon, View divider, TypefacedTextView blockerAction, Guideline startGuide,
      Guideline endGuide, TypefacedTextView blockerTitle) {
    // Assignments follow the parameter order, not the field declaration order, and each value is
    // stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.heroIcon = heroIcon;
    this.divider = divider;
    this.blockerAction = blockerAction;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.blockerTitle = blockerTitle;
  }
}
