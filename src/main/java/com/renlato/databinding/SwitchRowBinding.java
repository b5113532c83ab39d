/*
 * Holds typed references to nineteen views of a switch row, set once by the constructor: text
 * views, images, guidelines, a barrier and two groups. It adds no rebind logic; subclasses supply
 * every view.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView captionTv;

  /**
   * A platform android.widget.Switch, not a Material or AppCompat one.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TypefacedTextView exploreTitleTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final TypefacedTextView firstTitleTv;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TypefacedTextView fourthTitleTv;

  @NonNull
  public final ImageView valueIv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TypefacedTextView secondTitleTv;

  @NonNull
  public final TypefacedTextView thirdTitleTv;

  @NonNull
  public final TypefacedTextView fifthTitleTv;

  @NonNull
  public final TypefacedTextView sub1Tv;

  @NonNull
  public final TypefacedTextView subtitleTv;

  @NonNull
  public final TypefacedTextView valueTv;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group switchGroup;

  /**
   * Views arrive in this parameter order after the component, root and local field count. Ten are
   * TypefacedTextView, three are ImageView, and two each are Guideline and Group, so a swap within
   * one type compiles yet fills the wrong field.
   */
  protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView captionTv, Switch toggleSwitch, Barrier endBarrier,
      TypefacedTextView exploreTitleTv, ImageView switchIv, TypefacedTextView firstTitleTv,
      Guideline endGuideline, Guideline startGuideline, TypefacedTextView fourthTitleTv,
      ImageView valueIv, ImageView iconIv, TypefacedTextView secondTitleTv,
      TypefacedTextView thirdTitleTv, TypefacedTextView fifthTitleTv, TypefacedTextView sub1Tv,
      TypefacedTextView subtitleTv, TypefacedTextView valueTv, Group firstGroup,
      Group switchGroup) {
    // ViewDataBinding takes the component, root and local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionTv = captionTv;
    this.toggleSwitch = toggleSwitch;
    this.endBarrier = endBarrier;
    this.exploreTitleTv = exploreTitleTv;
    this.switchIv = switchIv;
    this.firstTitleTv = firstTitleTv;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.fourthTitleTv = fourthTitleTv;
    this.valueIv = valueIv;
    this.iconIv = iconIv;
    this.secondTitleTv = secondTitleTv;
    this.thirdTitleTv = thirdTitleTv;
    this.fifthTitleTv = fifthTitleTv;
    this.sub1Tv = sub1Tv;
    this.subtitleTv = subtitleTv;
    this.valueTv = valueTv;
    this.firstGroup = firstGroup;
    this.switchGroup = switchGroup;
  }
}
