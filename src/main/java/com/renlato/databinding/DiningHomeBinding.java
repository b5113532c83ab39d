/*
 * Concrete binding for a layout whose root holds two included layouts at slots 4 and 5 and 31
 * id-bearing views at slots 6 to 36. The private constructor passes the mapped views to the
 * superclass, registers both included bindings as children, and clears the tags of the root and
 * three text views. Each executeBindings() pass applies three static TypefacedTextView calls when
 * the full-rebind bit is set, then runs both included bindings. hasPendingBindings() and
 * invalidateAll() likewise cover this binding and both includes.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DiningHomeBinding extends PayeazyLandingFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(37);
        INCLUDES = includedLayouts;
        // Inside the view at slot 0, error_view goes to slot 4 and apply_for_card_bottom_view to
        // slot 5. The private constructor casts them to ProfileHeaderBinding2 and
        // OptionItemBinding respectively.
        includedLayouts.setIncludes(0, new String[]{"error_view", "apply_for_card_bottom_view"}, new int[]{4, 5}, new int[]{R.layout.error_view, R.layout.apply_for_card_bottom_view});
        // view id -> index in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.container, 6);
        sparseIntArray.put(R.id.parent, 7);
        sparseIntArray.put(R.id.offerBG, 8);
        sparseIntArray.put(R.id.payEazyIcon, 9);
        sparseIntArray.put(R.id.title, 10);
        sparseIntArray.put(R.id.subTitle, 11);
        sparseIntArray.put(R.id.bookingExistGroup, 12);
        sparseIntArray.put(R.id.bookingRV, 13);
        sparseIntArray.put(R.id.dashDivider, 14);
        sparseIntArray.put(R.id.priorBookingTitle, 15);
        sparseIntArray.put(R.id.or, 16);
        sparseIntArray.put(R.id.offerDivider, 17);
        sparseIntArray.put(R.id.cardOfferHeader, 18);
        sparseIntArray.put(R.id.cardOfferRV, 19);
        sparseIntArray.put(R.id.offerHeader, 20);
        sparseIntArray.put(R.id.offerRV, 21);
        sparseIntArray.put(R.id.restaurantDivider, 22);
        sparseIntArray.put(R.id.restaurantHeader, 23);
        sparseIntArray.put(R.id.list, 24);
        sparseIntArray.put(R.id.viewMore, 25);
        sparseIntArray.put(R.id.useDivider, 26);
        sparseIntArray.put(R.id.useHeader, 27);
        sparseIntArray.put(R.id.useRv, 28);
        sparseIntArray.put(R.id.howToUSeGroup, 29);
        sparseIntArray.put(R.id.faqDivider, 30);
        sparseIntArray.put(R.id.faqHeader, 31);
        sparseIntArray.put(R.id.faqRV, 32);
        sparseIntArray.put(R.id.tnc_text, 33);
        sparseIntArray.put(R.id.faqHeaderDivider, 34);
        sparseIntArray.put(R.id.progressParent, 35);
        sparseIntArray.put(R.id.progress_bar, 36);
    }

    public DiningHomeBinding(DataBindingComponent bindingComponent, View view) {
        // 37 slots: the root at 0, slots 1 to 3 absent from both tables, the two includes at 4 and
        // 5, and the id-mapped views at 6 to 36.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 37, INCLUDES, VIEWS_WITH_IDS));
    }

    private DiningHomeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // localFieldCount is 2, while onFieldChange() returns false for both. The id-named
        // arguments follow alphabetical order, e.g. apply_for_card_bottom_view (slot 5) first and
        // viewMore (slot 25) last, and any mismatched cast stops construction with
        // ClassCastException.
        super(bindingComponent, view, 2, (OptionItemBinding) objArr[5], (Group) objArr[12], (RecyclerView) objArr[13], (TypefacedTextView) objArr[18], (RecyclerView) objArr[19], (NestedScrollView) objArr[6], (View) objArr[14], (ProfileHeaderBinding2) objArr[4], (View) objArr[30], (TypefacedTextView) objArr[31], (View) objArr[34], (RecyclerView) objArr[32], (Group) objArr[29], (RecyclerView) objArr[24], (View) objArr[8], (View) objArr[17], (TypefacedTextView) objArr[20], (RecyclerView) objArr[21], (TypefacedTextView) objArr[16], (ConstraintLayout) objArr[7], (ImageView) objArr[9], (TypefacedTextView) objArr[15], (ProgressBar) objArr[36], (LinearLayout) objArr[35], (View) objArr[22], (TypefacedTextView) objArr[23], (TypefacedTextView) objArr[2], (TypefacedTextView) objArr[1], (TypefacedTextView) objArr[11], (TypefacedTextView) objArr[10], (TypefacedTextView) objArr[3], (TypefacedTextView) objArr[33], (View) objArr[26], (TypefacedTextView) objArr[27], (RecyclerView) objArr[28], (TypefacedTextView) objArr[25]);
        // Registers each include's binding as contained in this one, so a rebind it requests is
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.headerBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root and the three text views that executeBindings() writes to have their tags cleared.
        constraintLayout.setTag(null);
        this.savingsText.setTag(null);
        this.balanceText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so an invalidateAll() that arrives
            // during the pass sets bit 4 again for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bit 4 is the full-rebind flag set by invalidateAll()
        if ((flags & 4) != 0) {
            // Trace: after invalidateAll() flags is 4, so the next pass sees 4 & 4 = 4 and makes
            // these three calls; a later pass with no new invalidation sees 0 and skips them.
            TypefacedTextView.setDrawableHeightAsTextNColor(this.savingsText, 0);
            TypefacedTextView.setDrawableHeightAsTextNColor(this.balanceText, 0);
            TypefacedTextView.setDrawableColorAsTextColor(this.subtitleText, 2);
        }
        // Called on every pass, whatever the flags held, after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here; these checks run outside the
        // lock.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any other bits; 4 is the only bit executeBindings() tests.
            this.dirtyFlags = 4;
        }
        // Both includes are marked dirty before requestRebind() runs.
        this.headerBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
