/*
 * Fills a gift card row from a GiftCard model and an expanded flag. setGiftCard and setExpanded
 * store their value, set bit 0x1 or 0x2, notify observers and request a rebind, and setVariable
 * routes ids 15 and 38 to them. executeBindings takes and clears the dirty bits under the lock,
 * then recomputes only the values whose inputs changed. Views driven by the model update on 0x1 or
 * on the full-rebind bit 0x4, the second status view updates on 0x2 or 0x4, and the amount
 * drawable is set only on 0x4. When no model is set, its flags read as false, so the matching
 * views get View.GONE.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.GiftCard;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class GiftCardBindingImpl extends GiftCardItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the barrier and the coupon code are found by ID, in slots 10 and 11; the views in
        // slots 0 to 9 are found by their binding tags, which the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.coupon_code, 11);
    }
    /**
     * The base class has no fields for slot 0 or slot 3, so those two views are held here and
     * assigned in the private constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.seltafen.zenvovio.view.TypefacedTextView statusText2;

    public GiftCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots run from 0 to the highest ID slot, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GiftCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[11]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[1]
            , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
            );
        // Clears the lookup tag on each view that receives a bound value; the two ID-mapped views
        // carry no such tag.
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.amountText.setTag(null);
        this.balanceText.setTag(null);
        // Assigned after super, because the final field can only be set once the base class has
        // been built.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText2 = (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3];
        this.statusText2.setTag(null);
        this.statusText.setTag(null);
        this.senderText.setTag(null);
        this.recipientText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Only 0x4 is set, so the first pass enters every block, including the one-time drawable
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both the model mask 0x5 and the expanded mask 0x6, so every
                // view is refreshed.
                mDirtyFlags = 0x4L;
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
    public void setGiftCard(@Nullable com.seltafen.zenvovio.model.GiftCard GiftCard) {
        // Null is accepted; the next pass then binds defaults such as price 0, the unselected code
        // text and hidden partial-redemption views.
        this.mGiftCard = GiftCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 15, the same id that setVariable maps to the
        // gift card.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 38 is the same id that setVariable maps to the expanded flag.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs while bindings execute
            // sets a fresh bit for a later pass rather than having it wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into locals once, so every expression in this pass works from the same model and
        // flag.
        GiftCard giftCard = mGiftCard;
        boolean expanded = mExpanded;
        // These defaults stand whenever the model is null or the block that fills them is skipped.
        int giftCardPrice = 0;
        String giftCardTnc = null;
        boolean giftCardIsSelected = false;
        boolean giftCardPartial_redemption = false;
        String giftCardCurrency = null;
        String giftCardCode = null;
        String messageTextString = null;
        String codeTextString = null;
        int codeTextVisibility = 0;
        String statusTextString = null;
        int partialRedemptionVisibility = 0;
        String recipientTextString = null;
        int statusText2Visibility = 0;
        String titleTextString = null;

        // 0x1: giftCard changed, 0x2: expanded changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
            String giftCardFormattedValidToText = null;
            boolean giftCardCanAdd = false;
            if (giftCard != null) {
                giftCardFormattedValidToText = giftCard.getFormattedValidToText();
                giftCardTnc = giftCard.tnc;
                giftCardIsSelected = giftCard.isSelected;
                giftCardCanAdd = giftCard.canAdd;
                giftCardPrice = giftCard.price;
                giftCardCurrency = giftCard.currency;
                giftCardCode = giftCard.code;
                giftCardPartial_redemption = giftCard.partial_redemption;
            }
            // The extra bits only mark which branch was taken; of them, only 0x400 is read later
            // in this method.
            if (giftCardIsSelected) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
            if (giftCardCanAdd) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            // 0x1440 includes 0x400, which lets the balance be read below; 0xa20 leaves 0x400
            // clear.
            if (giftCardPartial_redemption) {
                dirtyFlags |= 0x1440L;
            }
            else {
                dirtyFlags |= 0xa20L;
            }
            // The formatted valid-to text is placed into the valid_till_input resource string.
            messageTextString = String.format(messageText.getResources().getString(R.string.valid_till_input), giftCardFormattedValidToText);
            // Chooses text_selected or text_select by selection, and the same flag sets the
            // enabled state below.
            codeTextString = codeText.getResources().getString(giftCardIsSelected ? R.string.text_selected : R.string.text_select);
            codeTextVisibility = giftCardCanAdd ? View.VISIBLE : View.GONE;
            // With no model, the currency is null and the price 0, and those defaults are what get
            // formatted.
            statusTextString = String.format(statusText.getResources().getString(R.string.original_value), giftCardCurrency, giftCardPrice);
            partialRedemptionVisibility = giftCardPartial_redemption ? View.VISIBLE : View.GONE;
            // The label reads balance for a partially redeemable card and value otherwise.
            recipientTextString = recipientText.getResources().getString(giftCardPartial_redemption ? R.string.balance : R.string.value);
        }
        // Runs on 0x2 or 0x4 only, so a change of gift card alone leaves statusText2 as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            if (expanded) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            statusText2Visibility = expanded ? View.VISIBLE : View.GONE;
        }
        // The balance is read only when 0x400 is set, which happens only in the model block with
        // partial redemption on; otherwise it stays 0.
        int giftCardBalance_amount = ((dirtyFlags & 0x400L) != 0 && giftCard != null) ? giftCard.balance_amount : 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, with partial redemption on, balance_amount 500 and price 1000, the
            // title is formatted with 500; with it off, 1000 is used.
            titleTextString = String.format(titleText.getResources().getString(R.string.price), giftCardCurrency, giftCardPartial_redemption ? giftCardBalance_amount : giftCardPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Uses the same mask as the title computation above, so the title written here was
            // computed in this pass.
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            this.codeText.setEnabled(giftCardIsSelected);
            TextViewBindingAdapter.setText(this.codeText, codeTextString);
            this.codeText.setVisibility(codeTextVisibility);
            TextViewBindingAdapter.setText(this.amountText, giftCardCode);
            // The terms text goes through the HTML setter rather than plain setText.
            TypefacedTextView.setHtmlText(this.balanceText, giftCardTnc);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            // statusText and senderText share one visibility, and both stay hidden unless partial
            // redemption is on.
            this.statusText.setVisibility(partialRedemptionVisibility);
            this.senderText.setVisibility(partialRedemptionVisibility);
            TextViewBindingAdapter.setText(this.recipientText, recipientTextString);
            TextViewBindingAdapter.setText(this.messageText, messageTextString);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, so changes to the model or the expanded flag never
            // repeat this call.
            TypefacedTextView.setDrawableHeightAsTextNColor(this.amountText, 2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.statusText2.setVisibility(statusText2Visibility);
        }
    }

    // Bits of bindings still to run; all set until the first bind.
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setGiftCard((com.seltafen.zenvovio.model.GiftCard) variable);
        } else if (38 == variableId) {
            // The cast unboxes the value, so passing null for id 38 throws a NullPointerException.
            setExpanded((boolean) variable);
        } else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
