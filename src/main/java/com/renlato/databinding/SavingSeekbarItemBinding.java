/*
 * Holds a custom SeekBarView, a Material Slider and two text views for
 * card_landing_saving_seekbar_item and inflates that layout; the class name and the layout name
 * differ, so trace it by the layout id.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.SeekBarView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.slider.Slider;

public abstract class SavingSeekbarItemBinding extends ViewDataBinding {
  public final SeekBarView seekBar;

  public final TypefacedTextView title;

  /**
   * slider is the Material Slider, which is a separate view from the seekBar field of the custom
   * SeekBarView type.
   */
  public final Slider slider;

  public final TypefacedTextView subtitle;

  protected SavingSeekbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBarView seekBar, TypefacedTextView title, Slider slider, TypefacedTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.title = title;
    this.slider = slider;
    this.subtitle = subtitle;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static SavingSeekbarItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SavingSeekbarItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // root and attachToRoot go to the inflater unchanged, together with the caller's component.
    return inflateInternal(inflater, R.layout.card_landing_saving_seekbar_item, root, attachToRoot, component);
  }
}
