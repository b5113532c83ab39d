/*
 * Abstract holder for the cancel-reason bottom sheet's views and for three nested bindings of
 * included layouts. A concrete subclass passes everything to the constructor, which stores each
 * item in a public final field. Callers obtain an instance through the inflate overloads. The
 * three-argument overload supplies DataBindingUtil's default component. The four-argument overload
 * inflates R.layout.cancel_reason_bottom_sheet through ViewDataBinding.inflateInternal, which
 * constructs the binding class generated for that layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class CancelReasonSheetBinding extends ViewDataBinding {
  /**
   * Subclasses must pass the views in exactly this order. _localFieldCount goes to
   * ViewDataBinding, which sizes its per-binding observer tracking from it.
   */
  protected CancelReasonSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TypefacedTextView titleText
      , SearchBarBinding includedHeader
      , ImageView closeIcon
      , TypefacedTextView subtitleText
      , RecyclerView reasonsList
      , Group reasonsGroup
      , ConstraintLayout contentLayout
      , ProgressBar progressBar
      , LinearLayout buttonContainer
      , SummaryItemBinding includedButtonBar
      , TypefacedTextView confirmText
      , ItemListBindingBase includedFooter
      , TypefacedTextView cancelText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    // includedHeader, includedButtonBar and includedFooter hold bindings of included layouts
    // rather than views; the views inside those layouts are reached through these objects.
    this.includedHeader = includedHeader;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.reasonsList = reasonsList;
    this.reasonsGroup = reasonsGroup;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.buttonContainer = buttonContainer;
    this.includedButtonBar = includedButtonBar;
    this.confirmText = confirmText;
    this.includedFooter = includedFooter;
    this.cancelText = cancelText;
  }
  @NonNull
  public final TypefacedTextView titleText;
  @NonNull
  public final SearchBarBinding includedHeader;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final TypefacedTextView subtitleText;
  @NonNull
  public final RecyclerView reasonsList;
  @NonNull
  public final Group reasonsGroup;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final LinearLayout buttonContainer;
  @NonNull
  public final SummaryItemBinding includedButtonBar;
  @NonNull
  public final TypefacedTextView confirmText;
  @NonNull
  public final ItemListBindingBase includedFooter;
  @NonNull
  public final TypefacedTextView cancelText;
  @NonNull
  public static CancelReasonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is passed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @SuppressWarnings("unchecked")
  @NonNull
  public static CancelReasonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only if inflateInternal builds a subclass of this type for this layout;
    // otherwise it throws ClassCastException. Per LayoutInflater, attachToRoot true adds the view
    // to root, and a null root leaves the layout's own layout_* parameters unresolved.
    return (CancelReasonSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cancel_reason_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
