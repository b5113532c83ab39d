/*
 * View binding for a showcase item whose root is a ConstraintLayout: inflate builds the view tree
 * from showcase_item and passes it to bind, which looks every required child up by id and hands
 * them all to the private constructor. bind also serves a root inflated elsewhere. The instance
 * only holds final references and never reads or changes the views, so callers fill them in
 * directly. A missing id ends bind with a NullPointerException naming that id, and a view of
 * another class than its field fails with a ClassCastException at its lookup.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * View binding of showcase_item: the views its users reach, looked up by id.
 */
public final class ShowcaseItemBinding implements ViewBinding {
  /**
   * The inflated root; also exposed as container, since both refer to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the fields below are plain references to views, filled once by the constructor and
   * never reassigned.
   */
  @NonNull
  public final TypefacedTextView actionButton;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TypefacedTextView additionalDesc;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TypefacedTextView billDescription;

  @NonNull
  public final ImageView billIcon;

  @NonNull
  public final TypefacedTextView billTitle;

  @NonNull
  public final TypefacedTextView bookingDetail;

  @NonNull
  public final TypefacedTextView bookingId;

  @NonNull
  public final TypefacedTextView cancelButton;

  /**
   * Declared as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View cancelDivider;

  /**
   * Despite its name this is a TypefacedTextView, as bind's lookup of R.id.card confirms.
   */
  @NonNull
  public final TypefacedTextView card;

  /**
   * Not a child: bind assigns the root itself here, so container and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TypefacedTextView costForTwo;

  @NonNull
  public final TypefacedTextView cuisines;

  @NonNull
  public final TypefacedTextView date;

  @NonNull
  public final TypefacedTextView deal;

  /**
   * FrameLayout containers like this one are only checked for presence under their id; bind does
   * not look at what they hold.
   */
  @NonNull
  public final FrameLayout dealContainer;

  @NonNull
  public final TypefacedTextView dealDescription;

  @NonNull
  public final ImageView dealIcon;

  @NonNull
  public final FrameLayout dealLayout;

  @NonNull
  public final TypefacedTextView dealOffer;

  @NonNull
  public final TypefacedTextView dealTitle;

  @NonNull
  public final TypefacedTextView description;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references as a unit rather
   * than containing them.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TypefacedTextView diningTime;

  @NonNull
  public final TypefacedTextView direction;

  @NonNull
  public final TypefacedTextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout dualOfferLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TypefacedTextView knowMore;

  @NonNull
  public final TypefacedTextView location;

  @NonNull
  public final TypefacedTextView menu;

  @NonNull
  public final TypefacedTextView moreDeals;

  @NonNull
  public final TypefacedTextView offerText;

  @NonNull
  public final TypefacedTextView offerTitle;

  @NonNull
  public final TypefacedTextView paymentOffer;

  @NonNull
  public final TypefacedTextView rank;

  @NonNull
  public final TypefacedTextView rating;

  @NonNull
  public final ImageView restaurantImage;

  @NonNull
  public final TypefacedTextView restaurantName;

  @NonNull
  public final TypefacedTextView sideBadge;

  @NonNull
  public final FrameLayout singleOfferLayout;

  @NonNull
  public final TypefacedTextView status;

  @NonNull
  public final TypefacedTextView subtitle;

  /**
   * An ImageView, distinct from tagText and tagList; the three come from separate ids.
   */
  @NonNull
  public final ImageView tag;

  /**
   * Only the RecyclerView reference is bound; its adapter and layout manager are left for callers
   * to set.
   */
  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TypefacedTextView tagText;

  @NonNull
  public final TypefacedTextView title;

  @NonNull
  public final ImageView topTag;

  @NonNull
  public final FrameLayout viewAll;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; parameter order
   * matches the argument list at the end of bind.
   */
  private ShowcaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefacedTextView actionButton,
      @NonNull ImageView actionIcon,
      @NonNull TypefacedTextView additionalDesc,
      @NonNull ImageView badge,
      @NonNull TypefacedTextView billDescription,
      @NonNull ImageView billIcon,
      @NonNull TypefacedTextView billTitle,
      @NonNull TypefacedTextView bookingDetail,
      @NonNull TypefacedTextView bookingId,
      @NonNull TypefacedTextView cancelButton,
      @NonNull View cancelDivider,
      @NonNull TypefacedTextView card,
      @NonNull ConstraintLayout container,
      @NonNull TypefacedTextView costForTwo,
      @NonNull TypefacedTextView cuisines,
      @NonNull TypefacedTextView date,
      @NonNull TypefacedTextView deal,
      @NonNull FrameLayout dealContainer,
      @NonNull TypefacedTextView dealDescription,
      @NonNull ImageView dealIcon,
      @NonNull FrameLayout dealLayout,
      @NonNull TypefacedTextView dealOffer,
      @NonNull TypefacedTextView dealTitle,
      @NonNull TypefacedTextView description,
      @NonNull Group detailsGroup,
      @NonNull TypefacedTextView diningTime,
      @NonNull TypefacedTextView direction,
      @NonNull TypefacedTextView distance,
      @NonNull View divider,
      @NonNull FrameLayout dualOfferLayout,
      @NonNull ImageView image,
      @NonNull TypefacedTextView knowMore,
      @NonNull TypefacedTextView location,
      @NonNull TypefacedTextView menu,
      @NonNull TypefacedTextView moreDeals,
      @NonNull TypefacedTextView offerText,
      @NonNull TypefacedTextView offerTitle,
      @NonNull TypefacedTextView paymentOffer,
      @NonNull TypefacedTextView rank,
      @NonNull TypefacedTextView rating,
      @NonNull ImageView restaurantImage,
      @NonNull TypefacedTextView restaurantName,
      @NonNull TypefacedTextView sideBadge,
      @NonNull FrameLayout singleOfferLayout,
      @NonNull TypefacedTextView status,
      @NonNull TypefacedTextView subtitle,
      @NonNull ImageView tag,
      @NonNull RecyclerView tagList,
      @NonNull TypefacedTextView tagText,
      @NonNull TypefacedTextView title,
      @NonNull ImageView topTag,
      @NonNull FrameLayout viewAll) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionIcon = actionIcon;
    this.additionalDesc = additionalDesc;
    this.badge = badge;
    this.billDescription = billDescription;
    this.billIcon = billIcon;
    this.billTitle = billTitle;
    this.bookingDetail = bookingDetail;
    this.bookingId = bookingId;
    this.cancelButton = cancelButton;
    this.cancelDivider = cancelDivider;
    this.card = card;
    this.container = container;
    this.costForTwo = costForTwo;
    this.cuisines = cuisines;
    this.date = date;
    this.deal = deal;
    this.dealContainer = dealContainer;
    this.dealDescription = dealDescription;
    this.dealIcon = dealIcon;
    this.dealLayout = dealLayout;
    this.dealOffer = dealOffer;
    this.dealTitle = dealTitle;
    this.description = description;
    this.detailsGroup = detailsGroup;
    this.diningTime = diningTime;
    this.direction = direction;
    this.distance = distance;
    this.divider = divider;
    this.dualOfferLayout = dualOfferLayout;
    this.image = image;
    this.knowMore = knowMore;
    this.location = location;
    this.menu = menu;
    this.moreDeals = moreDeals;
    this.offerText = offerText;
    this.offerTitle = offerTitle;
    this.paymentOffer = paymentOffer;
    this.rank = rank;
    this.rating = rating;
    this.restaurantImage = restaurantImage;
    this.restaurantName = restaurantName;
    this.sideBadge = sideBadge;
    this.singleOfferLayout = singleOfferLayout;
    this.status = status;
    this.subtitle = subtitle;
    this.tag = tag;
    this.tagList = tagList;
    this.tagText = tagText;
    this.title = title;
    this.topTag = topTag;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // parent and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so bind runs on the inflated root itself; with true,
    // inflate would return the parent instead. Passing parent still lets the root's layout
    // parameters be built for that parent.
    View root = inflater.inflate(R.layout.showcase_item, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // A layout missing any required id throws from bind after the view has already been added to
    // parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means; rootView must be a ConstraintLayout whose subtree holds
   * every id below, or bind throws.
   */
  @NonNull
  public static ShowcaseItemBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    // Every lookup sits inside this labeled block; break leaves it with id still holding the value
    // that failed, and control falls through to the throw below. Reaching the return means no
    // lookup broke.
    missingId: {
      // id is assigned before each lookup so it names the view being searched when a break
      // happens, and lookups run in alphabetical order of field name. Example: if actionButton and
      // actionIcon are found but additionalDesc is not, id holds R.id.additionalDesc and the
      // message ends with its resource name.
      id = R.id.actionButton;
      // findChildViewById is generic, so the class check happens at this assignment: a view with
      // this id that is not a TypefacedTextView throws ClassCastException rather than breaking.
      TypefacedTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      // ImageView lookups check class the same way; a view of another class under this id fails
      // the cast instead of breaking.
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.additionalDesc;
      TypefacedTextView additionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (additionalDesc == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.billDescription;
      TypefacedTextView billDescription = ViewBindings.findChildViewById(rootView, id);
      if (billDescription == null) {
        break missingId;
      }

      id = R.id.billIcon;
      ImageView billIcon = ViewBindings.findChildViewById(rootView, id);
      if (billIcon == null) {
        break missingId;
      }

      id = R.id.billTitle;
      TypefacedTextView billTitle = ViewBindings.findChildViewById(rootView, id);
      if (billTitle == null) {
        break missingId;
      }

      id = R.id.bookingDetail;
      TypefacedTextView bookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetail == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is bookingId; renaming either side means
      // keeping this line and the field in step.
      id = R.id.booking_id;
      TypefacedTextView bookingId = ViewBindings.findChildViewById(rootView, id);
      if (bookingId == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TypefacedTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelDivider;
      View cancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (cancelDivider == null) {
        break missingId;
      }

      id = R.id.card;
      TypefacedTextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // No lookup: the root is the container. The cast throws ClassCastException if bind got a
      // root that is not a ConstraintLayout, but only after the twelve ids above have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Same underscore naming as booking_id; the field is costForTwo.
      id = R.id.cost_for_two;
      TypefacedTextView costForTwo = ViewBindings.findChildViewById(rootView, id);
      if (costForTwo == null) {
        break missingId;
      }

      id = R.id.cuisines;
      TypefacedTextView cuisines = ViewBindings.findChildViewById(rootView, id);
      if (cuisines == null) {
        break missingId;
      }

      id = R.id.date;
      TypefacedTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.deal;
      TypefacedTextView deal = ViewBindings.findChildViewById(rootView, id);
      if (deal == null) {
        break missingId;
      }

      id = R.id.dealContainer;
      FrameLayout dealContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealContainer == null) {
        break missingId;
      }

      id = R.id.dealDescription;
      TypefacedTextView dealDescription = ViewBindings.findChildViewById(rootView, id);
      if (dealDescription == null) {
        break missingId;
      }

      id = R.id.dealIcon;
      ImageView dealIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealIcon == null) {
        break missingId;
      }

      // Layout id deal_layout maps to field dealLayout.
      id = R.id.deal_layout;
      FrameLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.dealOffer;
      TypefacedTextView dealOffer = ViewBindings.findChildViewById(rootView, id);
      if (dealOffer == null) {
        break missingId;
      }

      id = R.id.dealTitle;
      TypefacedTextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.description;
      TypefacedTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      // A Group is itself a view in the layout, so it is found by id like any other child.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.diningTime;
      TypefacedTextView diningTime = ViewBindings.findChildViewById(rootView, id);
      if (diningTime == null) {
        break missingId;
      }

      id = R.id.direction;
      TypefacedTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.distance;
      TypefacedTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as View, so any class carrying this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dualOfferLayout;
      FrameLayout dualOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (dualOfferLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.knowMore;
      TypefacedTextView knowMore = ViewBindings.findChildViewById(rootView, id);
      if (knowMore == null) {
        break missingId;
      }

      id = R.id.location;
      TypefacedTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.menu;
      TypefacedTextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.moreDeals;
      TypefacedTextView moreDeals = ViewBindings.findChildViewById(rootView, id);
      if (moreDeals == null) {
        break missingId;
      }

      id = R.id.offerText;
      TypefacedTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.offerTitle;
      TypefacedTextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      // Layout id payment_offer maps to field paymentOffer.
      id = R.id.payment_offer;
      TypefacedTextView paymentOffer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOffer == null) {
        break missingId;
      }

      id = R.id.rank;
      TypefacedTextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rating;
      TypefacedTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.restaurantImage;
      ImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImage == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TypefacedTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.sideBadge;
      TypefacedTextView sideBadge = ViewBindings.findChildViewById(rootView, id);
      if (sideBadge == null) {
        break missingId;
      }

      id = R.id.singleOfferLayout;
      FrameLayout singleOfferLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOfferLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TypefacedTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TypefacedTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tagText;
      TypefacedTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.title;
      TypefacedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topTag;
      ImageView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.viewAll;
      FrameLayout viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container; argument order must match
      // the constructor's parameters, and many neighbours share the type TypefacedTextView, so a
      // swap still compiles.
      return new ShowcaseItemBinding((ConstraintLayout) rootView, actionButton, actionIcon, additionalDesc, badge, billDescription, billIcon, billTitle, bookingDetail, bookingId, cancelButton, cancelDivider, card, container, costForTwo, cuisines, date, deal, dealContainer, dealDescription, dealIcon, dealLayout, dealOffer, dealTitle, description, detailsGroup, diningTime, direction, distance, divider, dualOfferLayout, image, knowMore, location, menu, moreDeals, offerText, offerTitle, paymentOffer, rank, rating, restaurantImage, restaurantName, sideBadge, singleOfferLayout, status, subtitle, tag, tagList, tagText, title, topTag, viewAll);
    }
    // getResourceName gives the package:type/entry name of the id; it throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resource name appended, for
    // example a message ending in id/badge when the badge is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
