/*
 * Binds a restaurant item layout to ExploreRestaurantItemBinding and, unlike the flag-only
 * bindings, does one real step when rebinding. mapBindings fills 16 slots: the root at 0, a text
 * view at 1 with no viewIdMap entry, and the id-matched views at 2 to 15. executeBindings takes
 * and clears dirtyFlags under the lock and then, if bit 0x1 was set, calls
 * TypefacedTextView.setDrawableHeightAsText on addressText. invalidateAll sets that bit, so each
 * full invalidation repeats the call on the next pass.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class RestaurantCardBinding13 extends ExploreRestaurantItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Ids start at slot 2. Slot 1 is filled from its view's tag, which is why the size passed
        // below is 16 while the highest id slot is 15.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_guideline, 2);
        viewIdMap.put(R.id.image_card, 3);
        viewIdMap.put(R.id.image, 4);
        viewIdMap.put(R.id.primeImage, 5);
        viewIdMap.put(R.id.prime_image_side, 6);
        viewIdMap.put(R.id.restaurant_name, 7);
        viewIdMap.put(R.id.couponType, 8);
        viewIdMap.put(R.id.rating, 9);
        viewIdMap.put(R.id.saved_amt, 10);
        viewIdMap.put(R.id.buy_btn, 11);
        viewIdMap.put(R.id.restaurant_and_buy_barrier, 12);
        viewIdMap.put(R.id.address, 13);
        viewIdMap.put(R.id.book_again_tv, 14);
        viewIdMap.put(R.id.dealImage, 15);
    }

    private long dirtyFlags = -1L;

    public RestaurantCardBinding13(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
    }

    private RestaurantCardBinding13(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The sixteen arguments follow the superclass order: slot 1 is passed sixth as a
        // TypefacedTextView, and the root from slot 0 is fourth.
        super(bindingComponent, root, 0,
                (TypefacedTextView) bindings[13], (TypefacedTextView) bindings[14],
                (TypefacedTextView) bindings[11], (ConstraintLayout) bindings[0],
                (TypefacedTextView) bindings[8], (TypefacedTextView) bindings[1],
                (ImageView) bindings[15], (ImageView) bindings[4], (CardView) bindings[3],
                (Guideline) bindings[2], (ImageView) bindings[5], (ImageView) bindings[6],
                (TypefacedTextView) bindings[9], (Barrier) bindings[12],
                (TypefacedTextView) bindings[7], (TypefacedTextView) bindings[10]);

        // nameText and addressText have their mapping tags cleared; addressText is the view that
        // executeBindings updates.
        this.nameText.setTag(null);
        this.addressText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so an invalidateAll racing with this
        // pass is either seen now or left set for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Worked case: after invalidateAll the copy is 1L, and 1L & 0x1L is 1, so the call runs;
        // the initial -1L also has bit 0 set. Once the flags are cleared to 0L, a pass without a
        // new invalidation skips the call.
        if ((dirtyFlags & 0x1L) != 0L) {
            TypefacedTextView.setDrawableHeightAsText(this.addressText, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly the bit that executeBindings tests.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it, so the result is true for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
