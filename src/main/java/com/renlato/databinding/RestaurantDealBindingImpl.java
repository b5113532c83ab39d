/*
 * Turns the RestaurantList in mRestaurant into the title, price, notes, label and visibilities of
 * one deal layout. executeBindings() snapshots and clears the flags, then reads the restaurant's
 * deal and currency and the deal's notes, label, prime deal and prices, treating a null at any
 * level as absent. Along the way it sets higher bits in its local copy of the flags to record
 * which branches apply. Those bits gate which further fields are read, and the views are written
 * together in one block at the end.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.DealList;
import com.seltafen.zenvovio.model.PrimeDeal;
import com.seltafen.zenvovio.model.RestaurantList;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Binds one restaurant deal row from mRestaurant. View updates run only when bit 0x1 (set by
 * setRestaurant) or bit 0x2 (set by invalidateAll()) is dirty.
 */
public class RestaurantDealBindingImpl extends RestaurantItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * -1L keeps both low bits set until the constructor's invalidateAll() replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The price text at bindings[6], held here because the superclass constructor takes no
     * argument for it.
     */
    private final com.seltafen.zenvovio.view.TypefacedTextView mboundView6;

    public RestaurantDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight bindings: only tagBarrier at 7 comes from sViewsWithIds. Indexes 0 to 6 are the
        // root and the six views whose tags the constructor clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RestaurantList restaurant = mRestaurant;
        // 8 is View.GONE. hideRoot starts at 1, so the root stays hidden unless a present deal
        // changes it below.
        int gone = 8;
        int hideRoot = 1;
        long restaurantDirty = dirtyFlags & 0x3L;
        DealList deal;
        String currency;
        String notes;
        boolean prepaid;
        PrimeDeal primeDeal;
        String price;
        String actualPrice;
        String amountSuffix;
        int dealMissing;
        int primeDealMissing;
        boolean amountSuffixEmpty;
        String bgColor;
        String lableLogo;
        String lableText;
        boolean lableLogoEmpty;
        boolean hasLableText;
        int notesVisibility;
        int logoVisibility;
        // When neither low bit is set, every local falls to null, false or 0 in the else branch.
        // None of them reach a view, because the final write block is skipped as well.
        if (restaurantDirty != 0L) {
            // A null restaurant gives a null deal and currency, and the null deal then empties
            // every deal field below.
            if (restaurant != null) {
                deal = restaurant.getDeal();
                currency = restaurant.getCurrency();
            } else {
                currency = null;
                deal = null;
            }
            DealList.DealLable dealLabel;
            if (deal != null) {
                notes = deal.notes;
                prepaid = deal.getPrepaid();
                dealLabel = deal.dealLabel;
                primeDeal = deal.getPrimeDeal();
                price = deal.price;
                actualPrice = deal.actualPrice;
                amountSuffix = deal.amount_suffix;
            } else {
                notes = null;
                dealLabel = null;
                primeDeal = null;
                price = null;
                actualPrice = null;
                amountSuffix = null;
                prepaid = false;
            }
            // These bits live only in the local copy and are never written back to mDirtyFlags.
            // 0x80 marks a prepaid deal and later lets the price be checked.
            if (restaurantDirty != 0L) {
                if (prepaid) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (deal == null) {
                dealMissing = 1;
            } else {
                dealMissing = 0;
            }
            // 0x100 marks a present deal, which later allows deal.eatout to be read; 0x200 marks a
            // missing one.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (dealMissing != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            boolean notesEmpty = StringUtils.isNullOrEmpty(notes);
            if (primeDeal == null) {
                primeDealMissing = 1;
            } else {
                primeDealMissing = 0;
            }
            amountSuffixEmpty = StringUtils.isNullOrEmpty(amountSuffix);
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= notesEmpty ? 8L : 4L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                // 0x40000 later allows primeDeal.getTitle() to be read; 0x80000 allows deal.title
                // to be read instead.
                if (primeDealMissing != 0) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= amountSuffixEmpty ? 8192L : 4096L;
            }
            // A null label leaves bgColor, lableLogo and lableText null, which hides both the logo
            // image and the label text.
            if (dealLabel != null) {
                bgColor = dealLabel.bgColor;
                lableLogo = dealLabel.lableLogo;
                lableText = dealLabel.lableText;
            } else {
                bgColor = null;
                lableLogo = null;
                lableText = null;
            }
            // Example: null or empty notes give 8 (GONE), and any non-empty notes give 0
            // (VISIBLE).
            notesVisibility = notesEmpty ? 8 : 0;
            lableLogoEmpty = StringUtils.isNullOrEmpty(lableLogo);
            boolean lableTextEmpty = StringUtils.isNullOrEmpty(lableText);
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= lableLogoEmpty ? 32768L : 16384L;
            }
            // Taken now, because lableLogoEmpty is overwritten below when there is no label text.
            logoVisibility = lableLogoEmpty ? 8 : 0;
            hasLableText = !lableTextEmpty;
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= !lableTextEmpty ? 131072L : 65536L;
            }
        } else {
            currency = null;
            bgColor = null;
            lableLogo = null;
            deal = null;
            notes = null;
            lableText = null;
            primeDeal = null;
            price = null;
            actualPrice = null;
            amountSuffix = null;
            dealMissing = 0;
            prepaid = false;
            primeDealMissing = 0;
            amountSuffixEmpty = false;
            lableLogoEmpty = false;
            hasLableText = false;
            notesVisibility = 0;
            logoVisibility = 0;
        }
        // Read only when bit 0x40000 was set above, which means primeDeal is non-null.
        String primeDealTitle = (dirtyFlags & 0x40000L) != 0L && primeDeal != null ? primeDeal.getTitle() : null;
        long suffixDirty = dirtyFlags & 0x3L;
        int lableTextVisibility;
        if (suffixDirty != 0L) {
            if (amountSuffixEmpty) {
                // A null or empty suffix is replaced by the all_inclusive string, read through the
                // price view's resources.
                amountSuffix = mboundView6.getResources().getString(R.string.all_inclusive);
            }
            // the label text shows only when there is text and no logo
            if (!hasLableText) {
                lableLogoEmpty = false;
            }
            if (suffixDirty != 0L) {
                dirtyFlags |= lableLogoEmpty ? 2097152L : 1048576L;
            }
            // Worked cases: text with a logo gives 8, text without a logo gives 0, and no text
            // gives 8 whatever the logo.
            if (!lableLogoEmpty) {
                lableTextVisibility = 8;
            } else {
                lableTextVisibility = 0;
            }
        } else {
            amountSuffix = null;
            lableTextVisibility = 0;
        }
        // This is 1 only when the deal is present (bit 0x100) and its eatout field is non-null.
        int eatoutPresent = (dirtyFlags & 0x100L) != 0L && (deal != null ? deal.eatout : null) != null ? 1 : 0;
        int showPrice;
        // This is 1 only for a prepaid deal (bit 0x80) with a non-null price.
        if ((dirtyFlags & 0x80L) != 0L && price != null) {
            showPrice = 1;
        } else {
            showPrice = 0;
        }
        String dealTitle = (dirtyFlags & 0x80000L) != 0L && deal != null ? deal.title : null;
        long visibilityDirty = dirtyFlags & 0x3L;
        int containerVisibility;
        int rootVisibility;
        String title;
        if (visibilityDirty != 0L) {
            if (!prepaid) {
                showPrice = 0;
            }
            // A missing deal keeps hideRoot at 1; otherwise hideRoot takes eatoutPresent. So the
            // root shows only for a present deal whose eatout is null. Example: a deal with eatout
            // set gives hideRoot 1 and rootVisibility 8.
            if (dealMissing == 0) {
                hideRoot = eatoutPresent;
            }
            // A present prime deal supplies the title. Without one, deal.title is used, or null
            // when there is no deal.
            title = primeDealMissing != 0 ? dealTitle : primeDealTitle;
            if (visibilityDirty != 0L) {
                dirtyFlags |= showPrice != 0 ? 32L : 16L;
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                dirtyFlags |= hideRoot != 0 ? 2048L : 1024L;
            }
            // Example: a prepaid deal with a price gives showPrice 1 and containerVisibility 0,
            // while a non-prepaid deal gives 8 even with a price.
            containerVisibility = showPrice != 0 ? 0 : 8;
            rootVisibility = hideRoot == 0 ? 0 : gone;
        } else {
            title = null;
            containerVisibility = 0;
            rootVisibility = 0;
        }
        // Every view is written on each pass that gets here, even when its value has not changed.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.container.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.resName, title);
            this.rootLayout.setVisibility(rootVisibility);
            TypefacedTextView.setPriceHtml(this.mboundView6, actualPrice, price, amountSuffix, currency);
            TextViewBindingAdapter.setText(this.cuisine, notes);
            this.cuisine.setVisibility(notesVisibility);
            this.resImage.setVisibility(logoVisibility);
            CustomImageView.loadImage(this.resImage, lableLogo, 6);
            TextViewBindingAdapter.setText(this.restDistance, lableText);
            this.restDistance.setVisibility(lableTextVisibility);
            TypefacedTextView.setBackgroundRgb(this.restDistance, bgColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagBarrier, 7);
    }

    private RestaurantDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.CustomImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            );
        this.container.setTag(null);
        this.resName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView6 = (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.cuisine.setTag(null);
        this.resImage.setTag(null);
        this.restDistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void setRestaurant(com.seltafen.zenvovio.model.RestaurantList Restaurant) {
        // The field is set before the flag, so the rebind requested below reads the new
        // restaurant.
        this.mRestaurant = Restaurant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 47 is the same id that setVariable() matches, so notifying and setting use one key.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (47 == variableId) {
            setRestaurant((com.seltafen.zenvovio.model.RestaurantList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
