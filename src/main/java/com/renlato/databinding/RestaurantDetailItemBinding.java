/*
 * Fills a restaurant card from a RestaurantList, two Location values and a distance flag, and
 * shows or hides parts of the card based on what the restaurant holds. The constructor maps 33
 * slots, including two included layouts held as child bindings, clears view tags and asks for a
 * full rebind. executeBindings snapshots the variables and derives texts and visibilities through
 * a chain of dirtyFlags bits. It writes only the views whose bits are set, then runs both child
 * bindings. invalidateAll and hasPendingBindings cover the children as well as this binding.
 */
package com.renlato.databinding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.CriticReview;
import com.seltafen.zenvovio.model.DealList;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.LocationTextView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantDetailItemBinding extends RestaurantCardBinding12  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * These four views have no superclass field, so slots 0, 1, 11 and 2 are kept here;
     * executeBindings writes mboundView0 and criticRatingText.
     */
    private final ConstraintLayout rootLayout17;
    private final ConstraintLayout contentLayout;
    private final Group mboundView0;
    private final TypefacedTextView criticRatingText;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x40, the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public RestaurantDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: 0 is the root, 1 contentLayout, 2 to 11 bound views without ids, 12 and 13 the
        // included layouts, and 14 to 32 the id-tagged views from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private RestaurantDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-field count. Arguments follow the superclass constructor order, so
        // the slots appear out of sequence.
        super(bindingComponent, root, 2
            , (ImageView) bindings[14]
            , (CardView) bindings[20]
            , (View) bindings[32]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[8]
            , (TypefacedTextView) bindings[7]
            , (Barrier) bindings[25]
            , (Barrier) bindings[21]
            , (View) bindings[24]
            , (BarrierGuidelineBinding) bindings[12]
            , (ImageView) bindings[22]
            , (Guideline) bindings[19]
            , (Guideline) bindings[29]
            , (ConstraintLayout) bindings[15]
            , (Barrier) bindings[23]
            , (Group) bindings[18]
            , (Barrier) bindings[30]
            , (View) bindings[27]
            , (TypefacedTextView) bindings[9]
            , (View) bindings[26]
            , (Group) bindings[31]
            , (ImageView) bindings[28]
            , (TypefacedTextView) bindings[16]
            , (View) bindings[17]
            , (RestaurantItemBinding2) bindings[13]
            , (LocationTextView) bindings[4]
            , (TypefacedTextView) bindings[6]
            , (TypefacedTextView) bindings[5]
            , (TypefacedTextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText2.setTag(null);
        // Registering each included binding lets it be invalidated, checked and executed together
        // with this one.
        setContainedBinding(this.includedImage);
        this.rootLayout17 = (ConstraintLayout) bindings[0];
        this.rootLayout17.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView0 = (Group) bindings[11];
        this.mboundView0.setTag(null);
        this.criticRatingText = (TypefacedTextView) bindings[2];
        this.criticRatingText.setTag(null);
        this.nameText2.setTag(null);
        setContainedBinding(this.infoLayout);
        this.locationText.setTag(null);
        this.cuisineText2.setTag(null);
        this.priceText.setTag(null);
        this.offerText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 marks every derived value dirty, and both children are invalidated so the
                // next pass refreshes them too.
                dirtyFlags = 0x40L;
        }
        this.includedImage.invalidateAll();
        this.infoLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedImage.hasPendingBindings()) {
            return true;
        }
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change made during the pass sets fresh
        // bits for a later pass instead of being wiped by this one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values.
        Location restaurantLocation = this.restaurantLocation;
        RestaurantList restaurant = this.restaurant;
        Location userLocation = this.userLocation;
        boolean distanceVisible = this.distanceVisible;
        // 8 is View.GONE and 0 is View.VISIBLE throughout. hideChainGroup starts true, so the
        // chain group stays hidden unless a chain detail with a code is present.
        int goneVisibility = 8;
        boolean hideChainGroup = true;
        String noTitle = null;
        boolean showViewAllOutlets = false;
        // 0x48 joins the full-rebind bit 0x40 with 0x8, the bit tied to restaurant.
        // Restaurant-derived values are read only when either bit is set.
        long restaurantDirty = dirtyFlags & 0x48L;
        String restaurantLocationName;
        String restaurantCuisines;
        RestaurantList.ChainDetail chainDetail;
        boolean chainDetailNull;
        boolean hasDeal;
        boolean moreDealsEmpty;
        String restaurantRating;
        String restaurantName;
        DealList restaurantDeal;
        int ratingVisibility;
        String restaurantMoreDeals;
        String restaurantCostForTwo;

        if (restaurantDirty != 0L) {
            CriticReview criticReview;
            // A null restaurant leaves every derived value null. Later, that makes the title show
            // the view-all-outlets string, hides the chain group and hides the included deal
            // layout.
            if (restaurant != null) {
                // read restaurant.location
                restaurantLocationName = restaurant.getLocation();
                // read restaurant.cuisines
                restaurantCuisines = restaurant.getCuisines();
                // read restaurant.chainDetail
                chainDetail = restaurant.getChainDetail();
                // read restaurant.name
                restaurantName = restaurant.getName();
                // read restaurant.deal
                restaurantDeal = restaurant.getDeal();
                // read restaurant.criticReview
                criticReview = restaurant.getCriticReview();
                // read restaurant.moreDeals
                restaurantMoreDeals = restaurant.getMoreDeals();
                // read restaurant.costForTwo
                restaurantCostForTwo = restaurant.getCostForTwo();
            } else {
                restaurantLocationName = null;
                restaurantCuisines = null;
                chainDetail = null;
                restaurantName = null;
                restaurantDeal = null;
                criticReview = null;
                restaurantMoreDeals = null;
                restaurantCostForTwo = null;
            }
            chainDetailNull = chainDetail == null;
            hasDeal = restaurantDeal != null;
            moreDealsEmpty = StringUtils.isEmpty(restaurantMoreDeals);
            if (restaurantDirty != 0L) {
                // A non-null chain detail sets 0x20000 and 0x2000000, which later allow reading
                // its text and its code. A null one sets the other pair instead.
                dirtyFlags |= chainDetailNull ? 0x4040000L : 0x2020000L;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                // hasDeal sets 0x10000, which allows the eatout check further down.
                if (hasDeal) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                // An empty moreDeals sets 0x4000, which allows the hygiene icon check further
                // down.
                if (moreDealsEmpty) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if (criticReview != null) {
                // read restaurant.criticReview.stringRating
                restaurantRating = criticReview.getStringRating();
            } else {
                restaurantRating = null;
            }
            boolean ratingEmpty = StringUtils.isEmpty(restaurantRating);
            if ((dirtyFlags & 0x48L) != 0L) {
                // Records which rating case was taken: 0x400 for empty, 0x200 otherwise.
                dirtyFlags |= ratingEmpty ? 0x400L : 0x200L;
            }
            // A rating that StringUtils.isEmpty reports as non-empty gives 0; an empty one gives 8
            // and hides criticRatingText.
            ratingVisibility = ratingEmpty ? 8 : 0;
        } else {
            // These are defaults for when no restaurant bit is set. None of them reaches a view,
            // because the writes below share the same 0x48 gate.
            restaurantDeal = null;
            restaurantLocationName = null;
            restaurantCuisines = null;
            chainDetail = null;
            restaurantRating = null;
            restaurantName = null;
            restaurantMoreDeals = null;
            restaurantCostForTwo = null;
            ratingVisibility = 0;
            chainDetailNull = false;
            hasDeal = false;
            moreDealsEmpty = false;
        }
        // 0x60 joins the full-rebind bit with 0x20, the bit tied to distanceVisible.
        long distanceDirty = dirtyFlags & 0x60L;
        int distanceVisibility;
        if (distanceDirty != 0L) {
            if (distanceDirty != 0L) {
                dirtyFlags |= distanceVisible ? 0x400000L : 0x200000L;
            }
            // read distanceVisible ? View.GONE : View.VISIBLE
            if (distanceVisible) {
                // distanceVisible true gives 8 and false gives 0. The result is applied to
                // subtitleText further down.
                distanceVisibility = 8;
            } else {
                distanceVisibility = 0;
            }
        } else {
            distanceVisibility = 0;
        }
        String chainDetailText;
        boolean chainTextNull;
        // Reached only after a non-null chain detail set 0x20000. Otherwise the text stays null
        // and chainTextNull stays false until the reconciliation below corrects it.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (chainDetail != null) {
                // read restaurant.chainDetail.text
                chainDetailText = chainDetail.getText();
            } else {
                chainDetailText = null;
            }
            chainTextNull = chainDetailText == null;
        } else {
            chainDetailText = null;
            chainTextNull = false;
        }
        // read restaurant.deal.eatout == null
        boolean showRegularDeal = (dirtyFlags & 0x10000L) != 0L
                && (restaurantDeal != null ? restaurantDeal.eatout : null) == null;
        boolean hideMoreDeals;
        // Reached only when moreDeals is empty. In that case a non-empty hygiene icon hides the
        // more-deals text.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // read !StringUtils.isEmpty(restaurant.hygiene_icon)
            hideMoreDeals = !StringUtils.isEmpty(restaurant != null ? restaurant.getHygiene_icon() : null);
        } else {
            hideMoreDeals = false;
        }
        // read restaurant.chainDetail.code == null
        boolean chainCodeNull = (dirtyFlags & 0x2000000L) != 0L
                && (chainDetail != null ? chainDetail.getCode() : null) == null;
        long bindDirty = dirtyFlags & 0x48L;
        int moreDealsVisibility;
        int regularDealVisibility;
        int chainGroupVisibility;
        // The guarded reads above are valid only where their enabling bits were set, so each
        // result is reset here from the base booleans: hideMoreDeals needs empty moreDeals, and
        // showRegularDeal needs a deal whose eatout is null.
        if (bindDirty != 0L) {
            if (!moreDealsEmpty) {
                hideMoreDeals = false;
            }
            if (!hasDeal) {
                showRegularDeal = false;
            }
            if (chainDetailNull) {
                chainTextNull = true;
            }
            // With a chain detail present, the group hides only when its code is null. Example: a
            // chain detail with code "X" and null text gives hideChainGroup false and
            // chainTextNull true. The group is then visible and the title shows the
            // view-all-outlets string.
            if (!chainDetailNull) {
                hideChainGroup = chainCodeNull;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= hideMoreDeals ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= showRegularDeal ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                if (chainTextNull) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0L) {
                dirtyFlags |= hideChainGroup ? 0x100L : 0x80L;
            }
            moreDealsVisibility = hideMoreDeals ? 8 : 0;
            // chainTextNull is true when the chain detail or its text is null, and that choice
            // drives the title text below.
            showViewAllOutlets = chainTextNull;
            regularDealVisibility = showRegularDeal ? 0 : 8;
            // goneVisibility is 8, so the chain group shows only when the chain detail and its
            // code are both non-null.
            chainGroupVisibility = !hideChainGroup ? 0 : goneVisibility;
        } else {
            chainGroupVisibility = 0;
            regularDealVisibility = 0;
            moreDealsVisibility = 0;
        }
        // When the chain text is non-null (bit 0x80000), it is read again from the chain detail;
        // otherwise the value computed above is kept.
        String chainTitle = (dirtyFlags & 0x80000L) != 0L && chainDetail != null ? chainDetail.getText() : chainDetailText;
        long titleDirty = 0x48L & dirtyFlags;
        // Without a chain text the "view all outlets" label is shown instead
        String outletsText = titleDirty != 0L
                ? showViewAllOutlets ? this.titleText.getResources().getString(R.string.view_all_outlets) : chainTitle
                : noTitle;
        // Every restaurant-derived write shares the 0x48 gate, so these views always change
        // together.
        if (titleDirty != 0L) {
            TypefacedTextView.setHtmlText(this.titleText, outletsText);
            // subtitleText takes its text from the cost for two here, and its visibility from
            // distanceVisible further down.
            TypefacedTextView.setHtmlText(this.subtitleText, restaurantCostForTwo);
            TextViewBindingAdapter.setText(this.ratingText2, restaurantCuisines);
            this.mboundView0.setVisibility(chainGroupVisibility);
            TextViewBindingAdapter.setText(this.criticRatingText, restaurantRating);
            this.criticRatingText.setVisibility(ratingVisibility);
            // The included deal layout's root is visible only for a deal whose eatout is null, and
            // the restaurant is passed on to that child either way.
            this.infoLayout.getRoot().setVisibility(regularDealVisibility);
            this.infoLayout.setRestaurant(restaurant);
            TextViewBindingAdapter.setText(this.cuisineText2, restaurantMoreDeals);
            this.cuisineText2.setVisibility(moreDealsVisibility);
            TextViewBindingAdapter.setText(this.priceText, restaurantLocationName);
            TextViewBindingAdapter.setText(this.offerText2, restaurantName);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            this.subtitleText.setVisibility(distanceVisibility);
        }
        // Only the full-rebind bit applies this drawable styling, since it depends on no variable.
        if ((dirtyFlags & 0x40L) != 0L) {
            TypefacedTextView.setDrawableHeightAsTextNColor(this.nameText2, 2);
        }
        // 0x54 joins 0x40 with 0x4 and 0x10, so any of them reapplies both locations together.
        if ((dirtyFlags & 0x54L) != 0L) {
            LocationTextView.setLocationObj(this.locationText, userLocation, restaurantLocation);
        }
        // Children run last, after infoLayout has received the restaurant above.
        ViewDataBinding.executeBindingsOn(includedImage);
        ViewDataBinding.executeBindingsOn(infoLayout);
    }

    static {
        // Both includes sit inside contentLayout in slot 1 and take slots 12 and 13. The name,
        // slot and layout arrays are parallel.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1,
        new String[]{"eat_out_deal", "deal_view_regular"},
        new int[]{12, 13},
        new int[]{R.layout.eat_out_deal,
        R.layout.deal_view_regular});
        // Slots 14 to 32 hold views that are reachable only by id. Their casts in the private
        // constructor must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.itemParent, 15);
        sViewsWithIds.put(R.id.popular_tag, 16);
        sViewsWithIds.put(R.id.popular_view, 17);
        sViewsWithIds.put(R.id.most_popular_group, 18);
        sViewsWithIds.put(R.id.image_guide, 19);
        sViewsWithIds.put(R.id.card_image_container, 20);
        sViewsWithIds.put(R.id.dealBarrier, 21);
        sViewsWithIds.put(R.id.hygiene_tag, 22);
        sViewsWithIds.put(R.id.labelBarrier, 23);
        sViewsWithIds.put(R.id.divider_view, 24);
        sViewsWithIds.put(R.id.cusinesBarrier, 25);
        sViewsWithIds.put(R.id.payeazyDivider, 26);
        sViewsWithIds.put(R.id.payeazyClick, 27);
        sViewsWithIds.put(R.id.payeazyIcon, 28);
        sViewsWithIds.put(R.id.imageGuideline, 29);
        sViewsWithIds.put(R.id.payeazyBarrier, 30);
        sViewsWithIds.put(R.id.payeazyGroup, 31);
        sViewsWithIds.put(R.id.chainDivider, 32);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed-field change ever marks this binding dirty.
        return false;
    }
}
