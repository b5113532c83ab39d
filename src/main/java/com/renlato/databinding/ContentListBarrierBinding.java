/*
 * Abstract holder for the views of a list layout: header, summary, extras and footer texts, a
 * LinearLayout container, three RecyclerViews, a Group and a Barrier. Subclasses look the views up
 * and pass them to the constructor, which only stores them; nothing here inflates a layout or
 * binds data.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ContentListBarrierBinding extends ViewDataBinding {

  /**
   * A ConstraintLayout Barrier takes its position from the outermost edge of the views it
   * references, so it moves as those views change size.
   */
  public final Barrier contentBarrier;

  public final LinearLayout container;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the Group
   * references.
   */
  public final Group detailsGroup;

  public final RecyclerView detailsList;

  public final RecyclerView extrasList;

  public final TypefacedTextView extrasText;

  public final TypefacedTextView footerText;

  public final RecyclerView itemsList;

  public final TypefacedTextView headerText;

  public final TypefacedTextView summaryText;

  /**
   * Parameters are positional and several share a type, such as itemsList, detailsList and
   * extrasList, so a subclass that passes them out of order binds the wrong views with no compile
   * error.
   */
  protected ContentListBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView headerText, LinearLayout container, RecyclerView itemsList,
      TypefacedTextView summaryText, RecyclerView detailsList, Group detailsGroup,
      RecyclerView extrasList, TypefacedTextView extrasText, Barrier contentBarrier,
      TypefacedTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.container = container;
    this.itemsList = itemsList;
    this.summaryText = summaryText;
    this.detailsList = detailsList;
    this.detailsGroup = detailsGroup;
    this.extrasList = extrasList;
    this.extrasText = extrasText;
    this.contentBarrier = contentBarrier;
    this.footerText = footerText;
  }
}
