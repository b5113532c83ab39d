/*
 * Declares a binding that holds a RecyclerView and a section title text view as public final
 * fields, both supplied by a subclass constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RecyclerSectionBinding3 extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TypefacedTextView sectionTitle;

  /**
   * recyclerView comes before sectionTitle; subclasses pass views by position.
   */
  protected RecyclerSectionBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TypefacedTextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sectionTitle = sectionTitle;
  }
}
