/*
 * Holds references to an information block made of labels, values, actions, dividers and
 * constraint helpers. The subclass that maps the layout passes each reference to the constructor,
 * which stores it in a public final field. Nothing here updates the views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class FlowInfoBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so any view type at that position is accepted without a cast.
   */
  public final View iconView;

  public final TypefacedTextView labelOne;

  public final TypefacedTextView labelTwo;

  public final View separatorView;

  /**
   * A Group sets the visibility of all the views it references at once, overriding visibility set
   * on them one by one.
   */
  public final Group infoGroup;

  public final TypefacedTextView infoTitle;

  public final ConstraintLayout infoLayout;

  /**
   * A Flow helper lays out the views it references as a chain or wrapping rows, so those views do
   * not need constraints between one another.
   */
  public final Flow infoFlow;

  public final ImageView infoImage;

  public final TypefacedTextView valueOne;

  public final TypefacedTextView valueTwo;

  public final TypefacedTextView valueThree;

  public final View bottomDivider;

  /**
   * Lays out its children in one direction as a LinearLayout.
   */
  public final LinearLayout actionRow;

  public final TypefacedTextView actionOne;

  public final TypefacedTextView actionTwo;

  public final TypefacedTextView actionThree;

  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  protected FlowInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iconView, TypefacedTextView labelOne, TypefacedTextView labelTwo, View separatorView,
      Group infoGroup, TypefacedTextView infoTitle, ConstraintLayout infoLayout, Flow infoFlow,
      ImageView infoImage, TypefacedTextView valueOne, TypefacedTextView valueTwo,
      TypefacedTextView valueThree, View bottomDivider, LinearLayout actionRow,
      TypefacedTextView actionOne, TypefacedTextView actionTwo, TypefacedTextView actionThree,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout) {
    // Assigns each argument to the field of the same name; the order of arguments must match the
    // order the subclass passes its views in.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.separatorView = separatorView;
    this.infoGroup = infoGroup;
    this.infoTitle = infoTitle;
    this.infoLayout = infoLayout;
    this.infoFlow = infoFlow;
    this.infoImage = infoImage;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.bottomDivider = bottomDivider;
    this.actionRow = actionRow;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
    this.actionThree = actionThree;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
