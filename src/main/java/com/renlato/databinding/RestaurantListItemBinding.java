/*
 * Binds one restaurant card from four variables: the restaurant data, the saved and current
 * locations, and whether location has loaded. Each setter stores its value, sets its bit in
 * mDirtyFlags, notifies the property id and requests a rebind. executeBindings later snapshots and
 * clears the flags, derives texts and visibilities, and writes only the views whose input bits
 * were dirty. Bits above 16 are added during that pass to record which branch each null-or-empty
 * test took, and later steps read some of those bits to decide what to fetch. Most views are
 * fields of AbstractRestaurantItemBinding; two are held here.
 */
package com.renlato.databinding;

import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.CriticReview;
import com.seltafen.zenvovio.model.DealList;
import com.seltafen.zenvovio.model.PrimeDeal;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.LocationTextView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantListItemBinding extends AbstractRestaurantItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root card (slot 0) and the price text (slot 9) are kept here rather than in the
     * superclass. mboundView21 also supplies the resources used for the all-inclusive string.
     */
    private final CardView mboundView2;
    private final TypefacedTextView mboundView21;
    // 1: savedLocation, 2: restaurantData, 4: currentLocation, 8: locationLoaded, 16: full rebind
    private long mDirtyFlags;

    @Override // com.renlato.databinding.AbstractRestaurantItemBinding
    public void setLocationLoaded(boolean LocationLoaded) {
        this.locationLoaded = LocationLoaded;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Id 22 is the one setVariable routes to this setter. The other three setters follow the
        // same store, mark, notify, rebind order, using bits 4, 1 and 2.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // com.renlato.databinding.AbstractRestaurantItemBinding
    public void setCurrentLocation(Location CurrentLocation) {
        this.currentLocation = CurrentLocation;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override // com.renlato.databinding.AbstractRestaurantItemBinding
    public void setSavedLocation(Location SavedLocation) {
        this.savedLocation = SavedLocation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // com.renlato.databinding.AbstractRestaurantItemBinding
    public void setRestaurantData(RestaurantList RestaurantData) {
        this.restaurantData = RestaurantData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    static {
        SparseIntArray sIntArray = new SparseIntArray();
        sViewsWithIds = sIntArray;
        // Only the views without bound data are listed, at slots 13 to 21. Slots 0 to 12 are found
        // by their layout binding tags instead, which is why the constructor clears those tags.
        sIntArray.put(R.id.itemParent, 13);
        sIntArray.put(R.id.startGuideline, 14);
        sIntArray.put(R.id.endGuideline, 15);
        sIntArray.put(R.id.recycler_view_image, 16);
        sIntArray.put(R.id.favourites, 17);
        sIntArray.put(R.id.most_popular_group, 18);
        sIntArray.put(R.id.recycler_view_tag, 19);
        sIntArray.put(R.id.divider1, 20);
        sIntArray.put(R.id.divider2, 21);
    }

    public RestaurantListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is one past the highest slot, 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then clear under the lock. A setter called during this pass sets a fresh
            // bit and requests another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Location savedLocation = this.savedLocation;
        RestaurantList restaurantData = this.restaurantData;
        Location currentLocation = this.currentLocation;
        boolean locationLoaded = this.locationLoaded;
        // 8 and 0 are View.GONE and View.VISIBLE. hideChainViews starts at 1, so the chain views
        // stay hidden unless chain details with a code exist.
        int goneVisibility = 8;
        int hideChainViews = 1;
        String chainText = null;
        int showViewAllOutlets = 0;
        // 0x12 is bit 2 (restaurantData) or bit 16 (full rebind); every restaurant-derived value
        // depends on it.
        long restaurantDirty = dirtyFlags & 0x12L;
        String location;
        String cuisines;
        RestaurantList.ChainDetail chainDetail;
        int chainDetailMissing;
        boolean moreDealsEmpty;
        PrimeDeal primeDeal;
        String price;
        String dealTitle;
        String actualPrice;
        String amountSuffix;
        String stringRating;
        int primeDealMissing;
        boolean amountSuffixEmpty;
        int cuisinesVisibility;
        String chainCount;
        String name;
        String moreDeals;
        String currency;
        String costForTwo;
        int ratingVisibility;
        int dealVisibility;
        if (restaurantDirty != 0L) {
            DealList deal;
            CriticReview criticReview;
            // A null restaurant leaves every field null, and the empty checks below turn that into
            // hidden views.
            if (restaurantData != null) {
                location = restaurantData.getLocation();
                cuisines = restaurantData.getCuisines();
                chainDetail = restaurantData.getChainDetail();
                name = restaurantData.getName();
                deal = restaurantData.getDeal();
                criticReview = restaurantData.getCriticReview();
                moreDeals = restaurantData.getMoreDeals();
                currency = restaurantData.getCurrency();
                costForTwo = restaurantData.getCostForTwo();
            } else {
                location = null;
                cuisines = null;
                deal = null;
                criticReview = null;
                chainDetail = null;
                name = null;
                moreDeals = null;
                currency = null;
                costForTwo = null;
            }
            boolean cuisinesEmpty = StringUtils.isNullOrEmpty(cuisines);
            if (chainDetail == null) {
                chainDetailMissing = 1;
            } else {
                chainDetailMissing = 0;
            }
            moreDealsEmpty = StringUtils.isNullOrEmpty(moreDeals);
            // Bits above 16 record branch outcomes: 256 or 128 for cuisines empty or not,
            // 0x10004000 or 0x8002000 for chain details missing or present, and 0x1000 or 0x800
            // for more deals empty or not. Later steps test several of these bits instead of
            // re-evaluating the conditions.
            if (restaurantDirty != 0L) {
                dirtyFlags |= cuisinesEmpty ? 256L : 128L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= chainDetailMissing != 0 ? 268451840L : 134225920L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (moreDealsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // With no chain details, chainCount is null.
            chainCount = chainDetail != null ? chainDetail.getCount() : null;
            if (deal != null) {
                primeDeal = deal.getPrimeDeal();
                price = deal.price;
                dealTitle = deal.title;
                actualPrice = deal.actualPrice;
                amountSuffix = deal.amount_suffix;
            } else {
                dealTitle = null;
                actualPrice = null;
                amountSuffix = null;
                price = null;
                primeDeal = null;
            }
            if (criticReview != null) {
                stringRating = criticReview.getStringRating();
            } else {
                stringRating = null;
            }
            cuisinesVisibility = cuisinesEmpty ? 8 : 0;
            if (primeDeal == null) {
                primeDealMissing = 1;
            } else {
                primeDealMissing = 0;
            }
            boolean dealTitleEmpty = StringUtils.isNullOrEmpty(dealTitle);
            amountSuffixEmpty = StringUtils.isNullOrEmpty(amountSuffix);
            boolean ratingEmpty = StringUtils.isNullOrEmpty(stringRating);
            // 0x800000 means a prime deal exists, and that bit later gates reading its title.
            if ((dirtyFlags & 0x12L) != 0L) {
                if (primeDealMissing != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= dealTitleEmpty ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= amountSuffixEmpty ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= ratingEmpty ? 1024L : 512L;
            }
            // dealVisibility follows the deal's own title, even though a prime deal's title may
            // replace the shown text. For example, an empty deal title plus a titled prime deal
            // puts the prime title into offerText, but offerText stays GONE.
            dealVisibility = dealTitleEmpty ? 8 : 0;
            ratingVisibility = ratingEmpty ? 8 : 0;
        } else {
            dealTitle = null;
            actualPrice = null;
            location = null;
            cuisines = null;
            amountSuffix = null;
            stringRating = null;
            price = null;
            chainDetail = null;
            primeDeal = null;
            chainCount = null;
            name = null;
            moreDeals = null;
            currency = null;
            costForTwo = null;
            primeDealMissing = 0;
            chainDetailMissing = 0;
            moreDealsEmpty = false;
            amountSuffixEmpty = false;
            cuisinesVisibility = 0;
            dealVisibility = 0;
            ratingVisibility = 0;
        }
        // 0x18 is bit 8 (locationLoaded) or the full-rebind bit.
        long locationLoadedDirty = dirtyFlags & 0x18L;
        int costForTwoVisibility;
        if (locationLoadedDirty != 0L) {
            if (locationLoadedDirty != 0L) {
                dirtyFlags |= locationLoaded ? 1048576L : 524288L;
            }
            // Once location has loaded, cuisineText is hidden; before that it is visible.
            if (locationLoaded) {
                costForTwoVisibility = 8;
            } else {
                costForTwoVisibility = 0;
            }
        } else {
            costForTwoVisibility = 0;
        }
        // The title is read only when bit 0x800000 was set, that is, only when a prime deal
        // exists.
        String primeDealTitle = (dirtyFlags & 0x800000L) != 0L && primeDeal != null ? primeDeal.getTitle() : null;
        String text;
        int chainTextMissing;
        // 0x2000 is set only when chain details exist. In that case a null chain text sets
        // chainTextMissing.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (chainDetail != null) {
                text = chainDetail.getText();
            } else {
                text = null;
            }
            if (text == null) {
                chainTextMissing = 1;
            } else {
                chainTextMissing = 0;
            }
        } else {
            text = null;
            chainTextMissing = 0;
        }
        // More deals are hidden when they are empty and a hygiene icon is present
        boolean hideMoreDeals;
        if ((dirtyFlags & 0x1000L) != 0L) {
            hideMoreDeals = !StringUtils.isNullOrEmpty(restaurantData != null ? restaurantData.getHygiene_icon() : null);
        } else {
            hideMoreDeals = false;
        }
        // When restaurant bits are dirty, an empty suffix is replaced with the all-inclusive
        // string. Otherwise the suffix is nulled, because no restaurant view is written in that
        // case.
        long restaurantDirty2 = dirtyFlags & 0x12L;
        if (restaurantDirty2 != 0L) {
            if (amountSuffixEmpty) {
                amountSuffix = mboundView21.getResources().getString(R.string.all_inclusive);
            }
        } else {
            amountSuffix = null;
        }
        // chainCodeMissing is 1 only when chain details exist (bit 0x8000000) and their code is
        // null. Without chain details it stays 0, and the next block ignores it.
        int chainCodeMissing = (0x8000000L & dirtyFlags) != 0L && (chainDetail != null ? chainDetail.getCode() : null) == null ? 1 : 0;
        int moreDealsVisibility;
        int chainVisibility;
        if (restaurantDirty2 != 0L) {
            // Combines the outcomes. Non-empty more deals are never hidden. Missing chain details
            // force the view-all-outlets text. A prime deal's title replaces the deal title. When
            // chain details are present, their code decides whether the chain views hide.
            if (!moreDealsEmpty) {
                hideMoreDeals = false;
            }
            if (chainDetailMissing != 0) {
                chainTextMissing = 1;
            }
            if (primeDealMissing == 0) {
                dealTitle = primeDealTitle;
            }
            if (chainDetailMissing == 0) {
                hideChainViews = chainCodeMissing;
            }
            if (restaurantDirty2 != 0L) {
                dirtyFlags |= hideMoreDeals ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                if (chainTextMissing != 0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0L) {
                dirtyFlags |= hideChainViews != 0 ? 64L : 32L;
            }
            moreDealsVisibility = hideMoreDeals ? 8 : 0;
            // Example: chain details with a code and a text give hideChainViews 0, so the views
            // are visible and show that text. Chain details that are null leave hideChainViews at
            // 1, so the views are GONE, and chainText becomes the view-all-outlets string.
            chainVisibility = hideChainViews == 0 ? 0 : goneVisibility;
            showViewAllOutlets = chainTextMissing;
        } else {
            dealTitle = null;
            chainVisibility = 0;
            moreDealsVisibility = 0;
        }
        // 0x20000 means the chain text was present, so it is read again here; the earlier read
        // only ran under 0x2000.
        if ((dirtyFlags & 0x20000L) != 0L && chainDetail != null) {
            text = chainDetail.getText();
        }
        long restaurantDirty3 = dirtyFlags & 0x12L;
        if (restaurantDirty3 != 0L) {
            if (showViewAllOutlets != 0) {
                chainText = this.restaurantName.getResources().getString(R.string.view_all_outlets);
            } else {
                chainText = text;
            }
        }
        // costForTwo fills cuisineText, chainCount fills ratingText, cuisines fill distanceText,
        // stringRating fills addressText, moreDeals fill priceText, location fills timingText and
        // name fills closedText. restaurantName and ratingText share chainVisibility, and
        // cardLayout and offerText share dealVisibility.
        if (restaurantDirty3 != 0L) {
            this.restaurantName.setVisibility(chainVisibility);
            TypefacedTextView.setHtmlText(this.restaurantName, chainText);
            TextViewBindingAdapter.setText(this.cuisineText, costForTwo);
            TextViewBindingAdapter.setText(this.ratingText, chainCount);
            this.ratingText.setVisibility(chainVisibility);
            TextViewBindingAdapter.setText(this.distanceText, cuisines);
            this.distanceText.setVisibility(cuisinesVisibility);
            this.cardLayout.setVisibility(dealVisibility);
            TextViewBindingAdapter.setText(this.offerText, dealTitle);
            this.offerText.setVisibility(dealVisibility);
            // Builds the price text from the actual price, price, suffix (already defaulted above)
            // and currency.
            TypefacedTextView.setPriceHtml(this.mboundView21, actualPrice, price, amountSuffix, currency);
            TextViewBindingAdapter.setText(this.addressText, stringRating);
            this.addressText.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.priceText, moreDeals);
            this.priceText.setVisibility(moreDealsVisibility);
            TextViewBindingAdapter.setText(this.timingText, location);
            TextViewBindingAdapter.setText(this.closedText, name);
        }
        // Only the visibility of cuisineText is set here; its text is written in the restaurant
        // block, so each can change on a separate pass.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.cuisineText.setVisibility(costForTwoVisibility);
        }
        // 0x15 is savedLocation, currentLocation or full rebind; the location text takes both
        // locations together.
        if ((dirtyFlags & 0x15L) != 0L) {
            LocationTextView.setLocationObj(this.locationText, currentLocation, savedLocation);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit, and every mask in executeBindings includes it, so the
            // next pass writes every view.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    private RestaurantListItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TypefacedTextView) objects[12], (TypefacedTextView) objects[6], (TypefacedTextView) objects[11], (TypefacedTextView) objects[5], (ConstraintLayout) objects[7], (TypefacedTextView) objects[8], (View) objects[20], (View) objects[21], (Guideline) objects[15], (ImageView) objects[17], (ConstraintLayout) objects[13], (ImageView) objects[18], (TypefacedTextView) objects[2], (RecyclerView) objects[16], (RecyclerView) objects[19], (LocationTextView) objects[3], (Guideline) objects[14], (TypefacedTextView) objects[10], (TypefacedTextView) objects[4], (TypefacedTextView) objects[1]);
        // -1 until invalidateAll narrows it to 16. The setTag(null) calls remove the binding tags
        // that mapBindings used to locate the bound views.
        this.mDirtyFlags = -1;
        this.restaurantName.setTag(null);
        this.cuisineText.setTag(null);
        this.ratingText.setTag(null);
        this.distanceText.setTag(null);
        this.cardLayout.setTag(null);
        this.offerText.setTag(null);
        this.mboundView2 = (CardView) objects[0];
        this.mboundView2.setTag(null);
        this.mboundView21 = (TypefacedTextView) objects[9];
        this.mboundView21.setTag(null);
        this.addressText.setTag(null);
        this.locationText.setTag(null);
        this.priceText.setTag(null);
        this.timingText.setTag(null);
        this.closedText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false so the caller learns this layout lacks that variable. A null value for id
        // 22 throws when it is unboxed.
        if (22 == variableId) {
            setLocationLoaded((boolean) variable);
        } else if (36 == variableId) {
            setCurrentLocation((Location) variable);
        } else if (46 == variableId) {
            setSavedLocation((Location) variable);
        } else if (47 == variableId) {
            setRestaurantData((RestaurantList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so object changes alone never mark anything dirty.
        return false;
    }
}
