/*
 * Wraps an inflated fragment_deals view tree and exposes its views as typed, non-null fields.
 * Callers either inflate the layout with one of the two inflate methods or pass an existing tree
 * to bind. Both paths end in bind, which looks up all 37 child views by id and calls the private
 * constructor only after every lookup succeeds. If any of those ids is missing, no binding is
 * produced; a NullPointerException names the missing id instead. The object holds nothing beyond
 * these final references.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of fragment_deals: the views its users reach, looked up by id.
 */
public final class FragmentDealsBinding implements ViewBinding {
  /**
   * The layout's root, typed as ConstraintLayout because bind casts the passed view to that class;
   * it is private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefacedTextView actionButton;

  /**
   * This field is typed as FrameLayout, not ImageView. The lookup for R.id.bannerImageView returns
   * whatever view the layout declares, and the assignment in bind fails with a ClassCastException
   * if that view is not a FrameLayout.
   */
  @NonNull
  public final FrameLayout bannerImageView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final TypefacedTextView bannerText;

  @NonNull
  public final TypefacedTextView btnContinue;

  @NonNull
  public final FrameLayout btnGroup;

  @NonNull
  public final FrameLayout dateTimePaxContainer;

  @NonNull
  public final TypefacedTextView dateTimeText;

  @NonNull
  public final LinearLayout dealsContainer;

  @NonNull
  public final TypefacedTextView dealsFooter;

  @NonNull
  public final FrameLayout dealsFrame;

  /**
   * A plain View, so only View methods such as visibility, background or click listeners are
   * available on it without a cast.
   */
  @NonNull
  public final View dealsFrameOverlay;

  @NonNull
  public final FrameLayout dealsLayout;

  /**
   * dealsList, dealsRV and dealsRecyclerView are three separate RecyclerViews with their own ids;
   * each is configured on its own, and setting up one leaves the other two untouched.
   */
  @NonNull
  public final RecyclerView dealsList;

  @NonNull
  public final RecyclerView dealsRV;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final FrameLayout errorActionLayout;

  @NonNull
  public final TypefacedTextView errorActionText;

  /**
   * errorContainer, errorLayout and errorView are separate FrameLayouts with separate ids; which
   * one encloses which is decided by the layout, not by this class.
   */
  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final TypefacedTextView errorHeading;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final TypefacedTextView errorMessage;

  @NonNull
  public final FrameLayout errorView;

  /**
   * loader and progressBar are two distinct ProgressBar ids; showing or hiding one has no effect
   * on the other.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FrameLayout moreDealsContainer;

  @NonNull
  public final RecyclerView moreDealsRecycler;

  @NonNull
  public final FrameLayout noAvailabilityView;

  @NonNull
  public final FrameLayout noDealsView;

  @NonNull
  public final TypefacedTextView paxText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The SwipeRefreshLayout is only handed out here; its refresh listener and spinner state are set
   * by callers.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView stepsImage;

  @NonNull
  public final TypefacedTextView stepsTitle;

  @NonNull
  public final TypefacedTextView tvAction;

  private FragmentDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView actionButton,
      @NonNull FrameLayout bannerImageView,
      @NonNull FrameLayout bannerLayout,
      @NonNull TypefacedTextView bannerText,
      @NonNull TypefacedTextView btnContinue,
      @NonNull FrameLayout btnGroup,
      @NonNull FrameLayout dateTimePaxContainer,
      @NonNull TypefacedTextView dateTimeText,
      @NonNull LinearLayout dealsContainer,
      @NonNull TypefacedTextView dealsFooter,
      @NonNull FrameLayout dealsFrame,
      @NonNull View dealsFrameOverlay,
      @NonNull FrameLayout dealsLayout,
      @NonNull RecyclerView dealsList,
      @NonNull RecyclerView dealsRV,
      @NonNull RecyclerView dealsRecyclerView,
      @NonNull FrameLayout errorActionLayout,
      @NonNull TypefacedTextView errorActionText,
      @NonNull FrameLayout errorContainer,
      @NonNull TypefacedTextView errorHeading,
      @NonNull ImageView errorIcon,
      @NonNull FrameLayout errorLayout,
      @NonNull TypefacedTextView errorMessage,
      @NonNull FrameLayout errorView,
      @NonNull ProgressBar loader,
      @NonNull FrameLayout moreDealsContainer,
      @NonNull RecyclerView moreDealsRecycler,
      @NonNull FrameLayout noAvailabilityView,
      @NonNull FrameLayout noDealsView,
      @NonNull TypefacedTextView paxText,
      @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvBanners,
      @NonNull NestedScrollView scrollView,
      @NonNull ImageView stepsImage,
      @NonNull TypefacedTextView stepsTitle,
      @NonNull TypefacedTextView tvAction) {
    // These are plain copies. The parameter list must match the order in which bind passes the
    // views, because many neighbouring parameters share a type, such as FrameLayout or
    // TypefacedTextView, and swapped arguments would still compile.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImageView = bannerImageView;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.btnContinue = btnContinue;
    this.btnGroup = btnGroup;
    this.dateTimePaxContainer = dateTimePaxContainer;
    this.dateTimeText = dateTimeText;
    this.dealsContainer = dealsContainer;
    this.dealsFooter = dealsFooter;
    this.dealsFrame = dealsFrame;
    this.dealsFrameOverlay = dealsFrameOverlay;
    this.dealsLayout = dealsLayout;
    this.dealsList = dealsList;
    this.dealsRV = dealsRV;
    this.dealsRecyclerView = dealsRecyclerView;
    this.errorActionLayout = errorActionLayout;
    this.errorActionText = errorActionText;
    this.errorContainer = errorContainer;
    this.errorHeading = errorHeading;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.loader = loader;
    this.moreDealsContainer = moreDealsContainer;
    this.moreDealsRecycler = moreDealsRecycler;
    this.noAvailabilityView = noAvailabilityView;
    this.noDealsView = noDealsView;
    this.paxText = paxText;
    this.progressBar = progressBar;
    this.refreshView = refreshView;
    this.rvBanners = rvBanners;
    this.scrollView = scrollView;
    this.stepsImage = stepsImage;
    this.stepsTitle = stepsTitle;
    this.tvAction = tvAction;
  }

  /**
   * Returns the same ConstraintLayout on every call; this is the view to place in a hierarchy,
   * since the binding itself is not a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no layout params for the root from its layout_
   * attributes; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs because it casts that view to ConstraintLayout; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout root;
    // addView puts it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these ids, including one
   * inflated elsewhere; lookups search below rootView and nothing is cached, so each call does 37
   * searches.
   */
  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code, with id still holding the failing id; a successful pass leaves the block through
    // its return.
    missingId: {
      // id is set before each lookup, not after it, so that after a break it names the view that
      // was not found.
      id = R.id.actionButton;
      // findChildViewById is generic, so the type comes from the variable: a view found under this
      // id but of another class raises ClassCastException here rather than returning null.
      TypefacedTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      FrameLayout bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // The resource id is banner_text while the field is bannerText; renaming the id in the
      // layout must be matched on this line.
      id = R.id.banner_text;
      TypefacedTextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TypefacedTextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      FrameLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.dateTimePaxContainer;
      FrameLayout dateTimePaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePaxContainer == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TypefacedTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.dealsContainer;
      LinearLayout dealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealsContainer == null) {
        break missingId;
      }

      id = R.id.dealsFooter;
      TypefacedTextView dealsFooter = ViewBindings.findChildViewById(rootView, id);
      if (dealsFooter == null) {
        break missingId;
      }

      id = R.id.dealsFrame;
      FrameLayout dealsFrame = ViewBindings.findChildViewById(rootView, id);
      if (dealsFrame == null) {
        break missingId;
      }

      id = R.id.dealsFrameOverlay;
      View dealsFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dealsFrameOverlay == null) {
        break missingId;
      }

      id = R.id.dealsLayout;
      FrameLayout dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }

      id = R.id.dealsList;
      RecyclerView dealsList = ViewBindings.findChildViewById(rootView, id);
      if (dealsList == null) {
        break missingId;
      }

      id = R.id.dealsRV;
      RecyclerView dealsRV = ViewBindings.findChildViewById(rootView, id);
      if (dealsRV == null) {
        break missingId;
      }

      id = R.id.dealsRecyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorActionLayout;
      FrameLayout errorActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorActionLayout == null) {
        break missingId;
      }

      id = R.id.errorActionText;
      TypefacedTextView errorActionText = ViewBindings.findChildViewById(rootView, id);
      if (errorActionText == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorHeading;
      TypefacedTextView errorHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorHeading == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TypefacedTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.moreDealsContainer;
      FrameLayout moreDealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDealsContainer == null) {
        break missingId;
      }

      id = R.id.moreDealsRecycler;
      RecyclerView moreDealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreDealsRecycler == null) {
        break missingId;
      }

      id = R.id.noAvailabilityView;
      FrameLayout noAvailabilityView = ViewBindings.findChildViewById(rootView, id);
      if (noAvailabilityView == null) {
        break missingId;
      }

      id = R.id.noDealsView;
      FrameLayout noDealsView = ViewBindings.findChildViewById(rootView, id);
      if (noDealsView == null) {
        break missingId;
      }

      id = R.id.paxText;
      TypefacedTextView paxText = ViewBindings.findChildViewById(rootView, id);
      if (paxText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvBanners;
      RecyclerView rvBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvBanners == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stepsImage;
      ImageView stepsImage = ViewBindings.findChildViewById(rootView, id);
      if (stepsImage == null) {
        break missingId;
      }

      id = R.id.stepsTitle;
      TypefacedTextView stepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitle == null) {
        break missingId;
      }

      // This is the last required id. Because the lookups stop at the first gap, a layout missing
      // both dealsRV and tvAction reports only dealsRV.
      id = R.id.tvAction;
      TypefacedTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only once all 37 views were found; the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout, and the arguments must follow the constructor's
      // parameter order.
      return new FragmentDealsBinding((ConstraintLayout) rootView, actionButton, bannerImageView, bannerLayout, bannerText, btnContinue, btnGroup, dateTimePaxContainer, dateTimeText, dealsContainer, dealsFooter, dealsFrame, dealsFrameOverlay, dealsLayout, dealsList, dealsRV, dealsRecyclerView, errorActionLayout, errorActionText, errorContainer, errorHeading, errorIcon, errorLayout, errorMessage, errorView, loader, moreDealsContainer, moreDealsRecycler, noAvailabilityView, noDealsView, paxText, progressBar, refreshView, rvBanners, scrollView, stepsImage, stepsTitle, tvAction);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, so a
    // failed loader lookup yields a name ending in id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception propagates to whoever called bind or inflate; no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
