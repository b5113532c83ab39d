/*
 * Abstract data binding base for booking_empty_view that holds ten child references and one
 * boolean of state. The state is set through the abstract setEmptyState, which the concrete
 * subclass implements. Both inflate overloads obtain that subclass from
 * ViewDataBinding.inflateInternal.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the booking_empty_view binding: an empty-state card with a title, a message and an action
 * button. The impl, EmptyStateCardBinding, shows or hides the card by emptyState.
 */
public abstract class BaseEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final TypefacedTextView actionButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final TypefacedTextView messageText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TypefacedTextView titleText;

  @NonNull
  public final View titleDivider;

  // The empty-state list row reads these: it sizes contentView to the space above footerView.
  public final LinearLayout emptyParentLayout;
  public final FrameLayout contentView;
  public final View placeholderView;
  public final View footerView;

  /**
   * Protected so that a subclass can keep the value passed to setEmptyState. This class never
   * writes it, so it stays false until a subclass does.
   */
  protected boolean mEmptyState;

  /**
   * The ten views are stored as given, with no null check. Several parameters share a type
   * (TypefacedTextView, LinearLayout, View), so arguments passed out of order compile but bind the
   * wrong views.
   */
  protected BaseEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypefacedTextView actionButton,
      CardView card,
      TypefacedTextView messageText,
      LinearLayout rootLayout,
      TypefacedTextView titleText,
      View titleDivider,
      LinearLayout emptyParentLayout,
      FrameLayout contentView,
      View placeholderView,
      View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.card = card;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.titleDivider = titleDivider;
    this.emptyParentLayout = emptyParentLayout;
    this.contentView = contentView;
    this.placeholderView = placeholderView;
    this.footerView = footerView;
  }

  /**
   * Abstract, so callers change the state through whichever subclass inflate returned.
   */
  public abstract void setEmptyState(boolean emptyState);

  @NonNull
  public static BaseEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default component from DataBindingUtil is used, so both
    // overloads reach the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The returned binding belongs to a tree inflated from booking_empty_view; that tree is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<BaseEmptyStateBinding>inflateInternal(inflater, R.layout.booking_empty_view, root, attachToRoot, component);
  }
}
