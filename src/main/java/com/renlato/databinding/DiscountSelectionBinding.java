/*
 * Binds a bottom-sheet layout whose one variable, a String amount, picks the root background and
 * the list's bottom padding. setAmount stores the value, marks dirty bit 0x1 and schedules a
 * rebind. executeBindings later snapshots the bits and runs a case-insensitive comparison chain to
 * choose a drawable and a dimension. Bit 0x2 comes from invalidateAll and forces the same work as
 * an amount change, so the two are tested together as 0x3.
 */
package com.renlato.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.renlato.R;

public class DiscountSelectionBinding extends RestaurantPaymentBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id slots 2 to 8. Slot 0 (the root) and slot 1 (methodsList) carry binding expressions
        // and are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.top_divider, 3);
        sViewsWithIds.put(R.id.search_bg, 4);
        sViewsWithIds.put(R.id.ed_search, 5);
        sViewsWithIds.put(R.id.clear_search, 6);
        sViewsWithIds.put(R.id.how_to_avail, 7);
        sViewsWithIds.put(R.id.no_data_found, 8);
    }

    private long mDirtyFlags = -1L;

    public DiscountSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, methodsList and the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DiscountSelectionBinding(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[6],
            (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.seltafen.zenvovio.view.TypefacedEditText) bindings[5],
            (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (android.view.View) bindings[4], (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2], (android.view.View) bindings[3]);
        // Clears the tags that mapBindings used to find the two bound views.
        this.methodsList.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the "invalidate everything" bit. executeBindings treats it like an amount
            // change through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 48 is the same id that setVariable routes here. Setting bit 0x1 first means
        // the rebind requested next will recompute the background and padding.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A setAmount arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amount = this.amount;
        boolean amountEqualsDiscountRestaurant = false;
        float methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenDp_70 = 0f;
        float methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenSpace_after_last_item_listing = 0f;
        boolean amountEqualsDiscountPayment = false;
        Drawable rootLayoutBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null amount leaves both comparisons false, which selects white_bg_top_corner
                // and space_last_item_listing.
                if (amount != null) {
                    amountEqualsDiscountRestaurant = amount.equalsIgnoreCase("discountRestaurant");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // a false result also marks the discountPayment branch (0x4) for evaluation
                if(amountEqualsDiscountRestaurant) {
                        // 0x28 is 0x20 | 0x8 and leaves 0x4 clear, so a discountRestaurant amount
                        // skips the discountPayment test below.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // The drawable is loaded through AppCompatResources with the root layout's
                // context.
                rootLayoutBackground = amountEqualsDiscountRestaurant ? AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.gray_top_bottom_round_rect) : AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.white_bg_top_corner);


        }
        // Reached only when the first test failed. For example, "DISCOUNTPAYMENT" fails
        // discountRestaurant, sets 0x14, then matches here and selects
        // space_after_last_item_listing.
        if ((dirtyFlags & 0x4L) != 0) {



                if (amount != null) {
                    amountEqualsDiscountPayment = amount.equalsIgnoreCase("discountPayment");
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(amountEqualsDiscountPayment) {
                        // 0x80 and 0x40 record which branch was taken, but no later check in this
                        // pass reads them.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenSpace_after_last_item_listing = amountEqualsDiscountPayment ? methodsList.getResources().getDimension(R.dimen.space_after_last_item_listing) : methodsList.getResources().getDimension(R.dimen.space_last_item_listing);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // "discountRestaurant" gives dp_70, and the dimension from the block above stays
                // 0f without being read. Any other value, including null, falls through to that
                // dimension.
                methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenDp_70 = amountEqualsDiscountRestaurant ? methodsList.getResources().getDimension(R.dimen.dp_70) : methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenSpace_after_last_item_listing;
        }

        // Views are updated only when the amount changed or everything was invalidated. A pass
        // with neither bit set leaves the padding and background untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setPaddingBottom(this.methodsList, methodsListAndroidDimenSpace_last_item_listingMethodsListAndroidDimenDp_70);
            ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 48 is accepted. The cast throws ClassCastException for a non-String
        // value, and any other id returns false.
        if (48 == variableId) {
            setAmount((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change is never reported.
        return false;
    }
}
