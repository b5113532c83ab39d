/*
 * Declares typed view fields for a scrollable list screen: a title, an icon, a scroll container,
 * the root, a progress bar footer, an empty-state layout, the list and two message texts. The
 * class is abstract with a protected constructor and no inflate helpers, so its fields are filled
 * only through a subclass that hands over the views.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ScrollableListBaseBinding extends ViewDataBinding {

  public final TypefacedTextView titleText;
  public final ImageView iconImage;
  public final ScrollView scrollView;
  public final ConstraintLayout rootLayout;
  public final ProgressBar footerLayout;
  public final LinearLayout emptyLayout;
  public final RecyclerView itemsList;
  public final TypefacedTextView emptyText;
  public final TypefacedTextView errorText;

  /**
   * Each view is stored unchanged in the final field of the same name, and localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected ScrollableListBaseBinding(Object bindingComponent, View root, int localFieldCount
    ,TypefacedTextView titleText
    ,ImageView iconImage
    ,ScrollView scrollView
    ,ConstraintLayout rootLayout
    ,ProgressBar footerLayout
    ,LinearLayout emptyLayout
    ,RecyclerView itemsList
    ,TypefacedTextView emptyText
    ,TypefacedTextView errorText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.errorText = errorText;
  }
}
