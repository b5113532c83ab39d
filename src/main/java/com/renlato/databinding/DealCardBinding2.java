/*
 * Concrete binding over OfferDetailsBinding for a large deal card with a price area, cake and
 * prime sections, payment offer rows and an included payment_offer_card_layout. The public
 * constructor maps 41 slots, including the include at slot 3. The private constructor hands them
 * to the base, registers the included binding as a child and invalidates. invalidateAll,
 * hasPendingBindings and executeBindings each also act on that child, so the card and its include
 * rebind together. The card's own work is a single TypefacedTextView adapter call on footerText.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealCardBinding2 extends OfferDetailsBinding {

    /**
     * The 41 here is the total slot count and must equal the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(41);
    static {
        // Declares one include inside the view at slot 1: the payment_offer_card_layout include is
        // bound into slot 3 with that layout's resource id. The three arrays are parallel, with
        // one entry per include.
        includes.setIncludes(
           1
            , new String[] {"payment_offer_card_layout"}
            , new int[] {3}
            , new int[] {R.layout.payment_offer_card_layout});
    }

    /**
     * Covers slots 4 to 40; slots 0 to 2 come from binding tags and slot 3 from the include.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.right_guide, 4);
        viewsWithIds.put(R.id.left_guide, 5);
        viewsWithIds.put(R.id.bottomSectionShadow, 6);
        viewsWithIds.put(R.id.cakeBg, 7);
        viewsWithIds.put(R.id.bottomSectionBg, 8);
        viewsWithIds.put(R.id.restaurant_title, 9);
        viewsWithIds.put(R.id.tag, 10);
        viewsWithIds.put(R.id.tagImageDummy, 11);
        viewsWithIds.put(R.id.tag_image, 12);
        viewsWithIds.put(R.id.restaurant_title_barrier, 13);
        viewsWithIds.put(R.id.dealTextItemsAction, 14);
        viewsWithIds.put(R.id.dealTitle, 15);
        viewsWithIds.put(R.id.barrier_price, 16);
        viewsWithIds.put(R.id.price_bg, 17);
        viewsWithIds.put(R.id.price_prefix, 18);
        viewsWithIds.put(R.id.dealPrice, 19);
        viewsWithIds.put(R.id.sold_out, 20);
        viewsWithIds.put(R.id.deal_desc, 21);
        viewsWithIds.put(R.id.customer_eligibilty, 22);
        viewsWithIds.put(R.id.barrier_view, 23);
        viewsWithIds.put(R.id.view_divider, 24);
        viewsWithIds.put(R.id.payment_title, 25);
        viewsWithIds.put(R.id.payment_view_all, 26);
        viewsWithIds.put(R.id.offerInfoDivider, 27);
        viewsWithIds.put(R.id.cakeImage, 28);
        viewsWithIds.put(R.id.cakeMessage, 29);
        viewsWithIds.put(R.id.cakeSubMessage, 30);
        viewsWithIds.put(R.id.cakeCheckbox, 31);
        viewsWithIds.put(R.id.cakeBarrier, 32);
        viewsWithIds.put(R.id.cakeBottomDivider, 33);
        viewsWithIds.put(R.id.cakeGroup, 34);
        viewsWithIds.put(R.id.getPrimeShadow, 35);
        viewsWithIds.put(R.id.get_prime_bg, 36);
        viewsWithIds.put(R.id.prime_offer_icon, 37);
        viewsWithIds.put(R.id.get_prime, 38);
        viewsWithIds.put(R.id.get_prime_text, 39);
        viewsWithIds.put(R.id.getPrimeGroup, 40);
    }
    private long dirtyFlags = -1L;

    public DealCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includes, viewsWithIds));
    }
    private DealCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 3 is cast to PagerIndicatorCardBinding, so the
        // include's binding must be of that type or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (Barrier) bindings[16]
            , (Barrier) bindings[23]
            , (View) bindings[8]
            , (View) bindings[6]
            , (Barrier) bindings[32]
            , (View) bindings[7]
            , (View) bindings[33]
            , (TypefacedCheckBox) bindings[31]
            , (Group) bindings[34]
            , (ImageView) bindings[28]
            , (TypefacedTextView) bindings[29]
            , (TypefacedTextView) bindings[30]
            , (TypefacedTextView) bindings[22]
            , (TypefacedTextView) bindings[21]
            , (TypefacedTextView) bindings[19]
            , (View) bindings[14]
            , (TypefacedTextView) bindings[15]
            , (TypefacedTextView) bindings[38]
            , (View) bindings[36]
            , (Group) bindings[40]
            , (View) bindings[35]
            , (TypefacedTextView) bindings[39]
            , (Guideline) bindings[5]
            , (View) bindings[27]
            , (TypefacedTextView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (PagerIndicatorCardBinding) bindings[3]
            , (TypefacedTextView) bindings[25]
            , (TypefacedTextView) bindings[26]
            , (View) bindings[17]
            , (TypefacedTextView) bindings[18]
            , (ImageView) bindings[37]
            , (TypefacedTextView) bindings[9]
            , (Barrier) bindings[13]
            , (Guideline) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[20]
            , (TypefacedTextView) bindings[10]
            , (ImageView) bindings[12]
            , (TypefacedTextView) bindings[11]
            , (View) bindings[24]
            );
        // These three views are the tag-mapped slots 0 to 2; clearing their tags leaves them with
        // no binding tag once they are captured.
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is routed
        // through this binding rather than scheduled on its own.
        setContainedBinding(this.includedLayout);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The rebind bit here is 0x2 rather than 0x1; executeBindings tests the same 0x2,
                // so the two values must change together.
                dirtyFlags = 0X2L;
        }
        // Invalidating the include here means one call refreshes the whole card. The child's work
        // runs when executeBindings calls executeBindingsOn.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the card, so a caller checking this
        // also waits for the include.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the footer adapter runs once; a
        // later pass with flags 0 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
                TypefacedTextView.setDrawableHeightLargerToText(this.footerText, 0);
        }
        // Runs on every pass regardless of this binding's flags; the include decides from its own
        // flags what to rebind.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without storing a value; neither this class nor its binding step
        // reads variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is wired here, so field changes never mark the card dirty.
        return false;
    }
}
