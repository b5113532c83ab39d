/*
 * Abstract data binding base for axis_landing_item that holds 17 child references as public final
 * fields. Inflation runs through ViewDataBinding.inflateInternal, which builds the concrete
 * subclass; that subclass resolves the views and passes them to the constructor in declaration
 * order. Two of the fields, faqInclude and restaurantsInclude, are bindings of included layouts
 * rather than views. Their own views are reached through those bindings.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Base of the axis_landing_item binding: a festive landing card with a banner, event texts, a
 * description list, an action button and two included lists (restaurants and FAQ).
 */
public abstract class AxisLandingItemBinding extends ViewDataBinding {
  @NonNull
  public final View restaurantsContainer;

  /**
   * A Guideline draws nothing. Moving it, for example by changing its begin offset, shifts every
   * view constrained to it.
   */
  @NonNull
  public final Guideline beginGuideline;

  @NonNull
  public final TypefacedTextView buttonDescription;

  @NonNull
  public final View buttonSectionBg;

  @NonNull
  public final TypefacedTextView descriptionTitle;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TypefacedTextView eventDescription;

  @NonNull
  public final TypefacedTextView eventText;

  @NonNull
  public final RecyclerView descriptionList;

  @NonNull
  public final Guideline endGuideline;

  /**
   * This is a binding, not a view, so the included layout's views are read as faqInclude's own
   * fields.
   */
  @NonNull
  public final ConstraintRecyclerTitleBinding faqInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TypefacedTextView actionButton;

  /**
   * Like faqInclude, this is the binding of an included layout, not a view.
   */
  @NonNull
  public final RecyclerListBinding4 restaurantsInclude;

  @NonNull
  public final TypefacedTextView headerTitle;

  @NonNull
  public final TypefacedTextView tncButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It is passed through
   * to ViewDataBinding unchanged.
   */
  protected AxisLandingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View restaurantsContainer,
      Guideline beginGuideline,
      TypefacedTextView buttonDescription,
      View buttonSectionBg,
      TypefacedTextView descriptionTitle,
      ImageView bannerImage,
      TypefacedTextView eventDescription,
      TypefacedTextView eventText,
      RecyclerView descriptionList,
      Guideline endGuideline,
      ConstraintRecyclerTitleBinding faqInclude,
      NestedScrollView scrollView,
      ConstraintLayout contentLayout,
      TypefacedTextView actionButton,
      RecyclerListBinding4 restaurantsInclude,
      TypefacedTextView headerTitle,
      TypefacedTextView tncButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restaurantsContainer = restaurantsContainer;
    this.beginGuideline = beginGuideline;
    this.buttonDescription = buttonDescription;
    this.buttonSectionBg = buttonSectionBg;
    this.descriptionTitle = descriptionTitle;
    this.bannerImage = bannerImage;
    this.eventDescription = eventDescription;
    this.eventText = eventText;
    this.descriptionList = descriptionList;
    this.endGuideline = endGuideline;
    this.faqInclude = faqInclude;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.restaurantsInclude = restaurantsInclude;
    this.headerTitle = headerTitle;
    this.tncButton = tncButton;
  }

  @NonNull
  public static AxisLandingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set, so both overloads end in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AxisLandingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates axis_landing_item through DataBindingUtil and returns the binding
    // for the new tree. The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<AxisLandingItemBinding>inflateInternal(inflater, R.layout.axis_landing_item, root, attachToRoot, component);
  }
}
