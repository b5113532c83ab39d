/*
 * Declares the views of a user detail form layout as public final fields: a flag image, a title, a
 * country selection view, name and phone edit fields, and an enclosing ScrollView.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CountrySelectionView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class UserDetailViewBinding extends ViewDataBinding {

  public final ImageView flagView;

  public final TypefacedTextView titleView;

  public final CountrySelectionView countryView;

  public final TypefacedEditText nameField;

  public final TypefacedEditText phoneField;

  public final ScrollView scrollView;

  /**
   * Each field is assigned exactly once here from a view passed in by a subclass. No binding pass
   * or variable is defined at this level.
   */
  protected UserDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagView, TypefacedTextView titleView, CountrySelectionView countryView,
      TypefacedEditText nameField, TypefacedEditText phoneField, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagView = flagView;
    this.titleView = titleView;
    this.countryView = countryView;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.scrollView = scrollView;
  }
}
