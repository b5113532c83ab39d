/*
 * Fills a deal card from a DealInfo, a price label string and a badge flag. It sets the title,
 * image, seat progress, sold-out texts, price and original price, the visibility of the action and
 * footer views, and a divider background. executeBindings copies and clears mDirtyFlags, then
 * computes values in groups guarded by masks 0x11, 0x13 and 0x18. All three masks share bit 0x10,
 * which invalidateAll sets, so a full rebind runs every group. Higher bits are set only on the
 * local copy to record which branch each test took, later steps read those bits, and views change
 * only in the final blocks.
 */
package com.renlato.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seltafen.zenvovio.model.DealInfo;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class DealDetailsBinding extends DealDetailBinding2  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id take slots 15 to 24; slots 0 to 14 hold the root and the views bound
        // below.
        sViewsWithIds.put(R.id.linearLayout, 15);
        sViewsWithIds.put(R.id.seats_remaining, 16);
        sViewsWithIds.put(R.id.deal_timing, 17);
        sViewsWithIds.put(R.id.more_info, 18);
        sViewsWithIds.put(R.id.tncRV, 19);
        sViewsWithIds.put(R.id.showHideBtn, 20);
        sViewsWithIds.put(R.id.left_margin_guideline, 21);
        sViewsWithIds.put(R.id.right_margin_guideline, 22);
        sViewsWithIds.put(R.id.deal_selector_barrier, 23);
        sViewsWithIds.put(R.id.barrier_progress_bar, 24);
    }
    // views
    private final TypefacedTextView soldoutHeadingTv;
    private final TypefacedTextView soldoutMessageTv;
    private final TypefacedTextView perPersonTv;
    private final TypefacedTextView priceTv;
    private final ConstraintLayout rootLayout;
    private final TypefacedTextView actualPriceTv;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;

    public DealDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DealDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so each cast must match its slot. For
        // example, slot 24 holds barrier_progress_bar and slot 1 holds the divider view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (CustomImageView) bindings[2]
            , (TypefacedTextView) bindings[17]
            , (TypefacedTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (TypefacedTextView) bindings[18]
            , (TypefacedTextView) bindings[10]
            , (TypefacedTextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (TypefacedTextView) bindings[16]
            , (TypefacedTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (TypefacedTextView) bindings[12]
            , (View) bindings[1]
            );
        this.contentGroup.setTag(null);
        this.loadingBar.setTag(null);
        this.dealImage.setTag(null);
        this.dealSubtitleText.setTag(null);
        // The root and the five text views held in private fields are referenced only by this
        // class; the other views are parent fields.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.soldoutHeadingTv = (TypefacedTextView) bindings[5];
        this.soldoutHeadingTv.setTag(null);
        this.soldoutMessageTv = (TypefacedTextView) bindings[6];
        this.soldoutMessageTv.setTag(null);
        this.perPersonTv = (TypefacedTextView) bindings[7];
        this.perPersonTv.setTag(null);
        this.priceTv = (TypefacedTextView) bindings[8];
        this.priceTv.setTag(null);
        this.actualPriceTv = (TypefacedTextView) bindings[9];
        this.actualPriceTv.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.actionsContainer.setTag(null);
        this.footerText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 0x10, which is present in all three masks, so every group recomputes and
            // every view refreshes.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DealInfo deal = this.deal;
        String dealLabel = this.dealLabel;
        boolean showBadge = this.showBadge;
        double dealPrice;
        boolean actualPriceTextNotNull;
        boolean actualPriceTextIsEmpty;
        String actualPriceTextString;
        int dealImageVisibility;
        String dealRuleText;
        String actualPriceTvText;
        boolean isFree;
        double actualPrice;
        String soldoutHeading;
        int remaining;
        int paxGroupVisibility;
        int allowedPax;
        String soldoutMessage;
        int total;
        Drawable dividerViewBackground;
        boolean seatsRemainingStringIsEmpty;
        boolean isPrime;
        String dealTitle;
        String dealTag;
        boolean dealSubtitleTextEnabled;

        // The outer group runs on any bit of 0x13. Its nested 0x11 part reads the deal's display
        // fields, and the rest builds the price strings, which also use dealLabel.
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                boolean isInActive;
                if (deal != null) {
                    isPrime = deal.isPrime;
                    allowedPax = deal.allowedPax;
                    dealTag = deal.dealTagIcon;
                    soldoutHeading = deal.soldoutHeading;
                    remaining = deal.remaining;
                    total = deal.total;
                    soldoutMessage = deal.soldoutMessage;
                    dealRuleText = deal.rule_text;
                    dealTitle = deal.title;
                    isInActive = deal.isInActive;
                } else {
                    dealTag = null;
                    dealRuleText = null;
                    dealTitle = null;
                    soldoutHeading = null;
                    soldoutMessage = null;
                    total = 0;
                    isInActive = false;
                    remaining = 0;
                    isPrime = false;
                    allowedPax = 0;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (isPrime) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                boolean allowedPaxGt0 = allowedPax > 0;
                // String.valueOf of an int is never empty, so seatsRemainingStringIsEmpty is
                // always false here and bit 0x2000 is the one set.
                String seatsRemainingString = String.valueOf(allowedPax);
                boolean dealTagIsEmpty = StringUtils.isNullOrEmpty(dealTag);
                dealSubtitleTextEnabled = !isInActive;
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= allowedPaxGt0 ? 0x10010000L : 0x8008000L;
                }
                Context context;
                int backgroundRes;
                // The green background applies when any pax are allowed, for example allowedPax 2;
                // zero or a negative count uses the no-deal background.
                if (allowedPaxGt0) {
                    context = this.dividerView.getContext();
                    backgroundRes = R.drawable.eatout_deal_green_bg;
                } else {
                    context = this.dividerView.getContext();
                    backgroundRes = R.drawable.eatout_no_deal_bg;
                }
                dividerViewBackground = AppCompatResources.getDrawable(context, backgroundRes);
                // The content group shows only for allowedPax above zero.
                paxGroupVisibility = allowedPaxGt0 ? View.VISIBLE : View.GONE;
                seatsRemainingStringIsEmpty = StringUtils.isNullOrEmpty(seatsRemainingString);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (seatsRemainingStringIsEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= !dealTagIsEmpty ? 0x100000000L : 0x80000000L;
                }
                // The deal image shows only when the tag icon string is non-empty.
                dealImageVisibility = !dealTagIsEmpty ? View.VISIBLE : View.GONE;
            } else {
                dealTag = null;
                dividerViewBackground = null;
                dealRuleText = null;
                dealTitle = null;
                soldoutHeading = null;
                soldoutMessage = null;
                dealSubtitleTextEnabled = false;
                remaining = 0;
                isPrime = false;
                allowedPax = 0;
                seatsRemainingStringIsEmpty = false;
                paxGroupVisibility = 0;
                dealImageVisibility = 0;
                total = 0;
            }

            if (deal != null) {
                dealPrice = deal.price;
                actualPrice = deal.actualPrice;
            } else {
                dealPrice = 0.0;
                actualPrice = 0.0;
            }
            // This is an exact compare, so only a price of 0.0 counts as free. A negative price is
            // not free here, but it still passes the <= 0.0 test for primeDealAndFree.
            isFree = dealPrice == 0.0;
            // removedecimal is a format resource applied to the actual price. Its result plus two
            // spaces becomes the second argument of actual_price_strike, after dealLabel.
            String removeDecimalString = String.format(this.actualPriceTv.getResources().getString(R.string.removedecimal), Double.valueOf(actualPrice));
            // String.valueOf of a double always gives text such as "250.0", so the not-null and
            // not-empty checks below always pass. Its length, 5 in that example, becomes
            // strikedLength.
            actualPriceTextString = String.valueOf(actualPrice);
            if ((dirtyFlags & 0x13L) != 0) {
                if (isFree) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            String actualPriceWithSpacing = removeDecimalString + "  ";
            actualPriceTextNotNull = actualPriceTextString != null;
            if ((dirtyFlags & 0x13L) != 0) {
                if (actualPriceTextNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            actualPriceTvText = String.format(this.actualPriceTv.getResources().getString(R.string.actual_price_strike), dealLabel, actualPriceWithSpacing);
            if ((dirtyFlags & 0x11L) != 0) {
                actualPriceTextIsEmpty = StringUtils.isNullOrEmpty(actualPriceTextString);
                if ((dirtyFlags & 0x11L) != 0) {
                    if (actualPriceTextIsEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                actualPriceTextIsEmpty = false;
            }
        } else {
            actualPrice = 0.0;
            dealPrice = 0.0;
            dealTag = null;
            actualPriceTextString = null;
            dealRuleText = null;
            dealTitle = null;
            actualPriceTvText = null;
            dividerViewBackground = null;
            soldoutMessage = null;
            soldoutHeading = null;
            dealImageVisibility = 0;
            paxGroupVisibility = 0;
            dealSubtitleTextEnabled = false;
            actualPriceTextIsEmpty = false;
            total = 0;
            remaining = 0;
            isPrime = false;
            allowedPax = 0;
            seatsRemainingStringIsEmpty = false;
            isFree = false;
            actualPriceTextNotNull = false;
        }

        String perPersonTvText;
        String originalPriceTextText;
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // Sets local markers only; the texts below depend on showBadge alone.
                dirtyFlags |= showBadge ? 0x1100000L : 0x880000L;
            }
            // showBadge picks the per-coupon or per-person resource for perPersonTv and the
            // matching literal for originalPriceText.
            perPersonTvText = this.perPersonTv.getResources().getString(showBadge ? R.string.per_coupon : R.string.per_person);
            originalPriceTextText = showBadge ? "0 Coupon" : "0 Person";
        } else {
            perPersonTvText = null;
            originalPriceTextText = null;
        }

        boolean primeDealAndFree;
        // Bit 0x40000000 was set only for a prime deal, so free-and-prime needs both isPrime and a
        // price at or below 0.0.
        if ((dirtyFlags & 0x40000000L) != 0) {
            primeDealAndFree = dealPrice <= 0.0;
        } else {
            primeDealAndFree = false;
        }
        // Bit 0x200000 means the actual-price text was non-empty. In that case a value at or below
        // 0.0 hides actualPriceTv: 0.0 hides it and 250.0 shows it.
        boolean hideActualPrice = (dirtyFlags & 0x200000L) != 0 && actualPrice <= 0.0;
        String dealPriceString;
        // The formatted price is built only for a non-free deal; a free deal shows the literal
        // Free instead.
        if ((dirtyFlags & 0x2000000L) != 0) {
            String removeDecimalPrice = String.format(this.priceTv.getResources().getString(R.string.removedecimal), Double.valueOf(dealPrice));
            dealPriceString = String.format(this.priceTv.getResources().getString(R.string.eatout_price_string), dealLabel, removeDecimalPrice);
        } else {
            dealPriceString = null;
        }
        // The actions container shows when allowedPax is zero or below, which is exactly when
        // contentGroup is hidden.
        boolean showActionsContainer = (dirtyFlags & 0x2000L) != 0 && allowedPax <= 0;
        // Bit 0x400 was set whenever the actual-price text was non-null, which always holds inside
        // the 0x13 group.
        int strikedLength = (dirtyFlags & 0x400L) != 0 && actualPriceTextString != null ? actualPriceTextString.length() : 0;
        String priceTvText;
        if ((dirtyFlags & 0x13L) != 0) {
            if (!actualPriceTextNotNull) {
                strikedLength = 0;
            }
            priceTvText = isFree ? "Free" : dealPriceString;
        } else {
            priceTvText = null;
            strikedLength = 0;
        }

        int actionsContainerVisibility;
        int actualPriceTvVisibility;
        int discountTextVisibility;
        // These steps fold the empty-string cases into the flags before the flags become
        // visibilities. A non-prime deal always keeps the discount text hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            if (seatsRemainingStringIsEmpty) {
                showActionsContainer = true;
            }
            if (actualPriceTextIsEmpty) {
                hideActualPrice = true;
            }
            if (!isPrime) {
                primeDealAndFree = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showActionsContainer ? 0x40040L : 0x20020L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hideActualPrice ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= primeDealAndFree ? 0x100L : 0x80L;
            }
            actionsContainerVisibility = showActionsContainer ? View.VISIBLE : View.GONE;
            actualPriceTvVisibility = hideActualPrice ? View.GONE : View.VISIBLE;
            discountTextVisibility = primeDealAndFree ? View.VISIBLE : View.GONE;
        } else {
            showActionsContainer = false;
            actionsContainerVisibility = 0;
            actualPriceTvVisibility = 0;
            discountTextVisibility = 0;
        }

        // Bit 0x40000 is set together with 0x40 when the actions container shows; a null deal
        // counts as zero pax per deal.
        boolean paxPerDealPositive = (dirtyFlags & 0x40000L) != 0 && (deal != null ? deal.paxPerDeal : 0) > 0;
        if ((dirtyFlags & 0x11L) != 0) {
            if (!showActionsContainer) {
                paxPerDealPositive = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (paxPerDealPositive) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            paxPerDealPositive = false;
        }

        boolean showFooterText;
        // Bit 0x400000000 means paxPerDealPositive held. So the footer shows only when the actions
        // container is visible, paxPerDeal is above zero and rule_text is non-empty.
        if ((dirtyFlags & 0x400000000L) != 0) {
            showFooterText = !StringUtils.isNullOrEmpty(dealRuleText);
        } else {
            showFooterText = false;
        }
        int footerTextVisibility;
        if ((dirtyFlags & 0x11L) != 0) {
            if (!paxPerDealPositive) {
                showFooterText = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showFooterText ? 0x1000000000L : 0x800000000L;
            }
            footerTextVisibility = showFooterText ? View.VISIBLE : View.GONE;
        } else {
            footerTextVisibility = 0;
        }

        // Deal-driven views. For example, total 10 and remaining 3 set the bar's max to 10 and
        // both primary and secondary progress to 3.
        if ((dirtyFlags & 0x11L) != 0) {
            this.contentGroup.setVisibility(paxGroupVisibility);
            this.loadingBar.setMax(total);
            this.loadingBar.setProgress(remaining);
            this.loadingBar.setSecondaryProgress(remaining);
            this.dealImage.setVisibility(dealImageVisibility);
            CustomImageView.loadImageWithHeightPercent(this.dealImage, dealTag, 6);
            // The subtitle is disabled for an inactive deal and enabled otherwise.
            this.dealSubtitleText.setEnabled(dealSubtitleTextEnabled);
            TextViewBindingAdapter.setText(this.dealSubtitleText, dealTitle);
            TextViewBindingAdapter.setText(this.soldoutHeadingTv, soldoutHeading);
            TextViewBindingAdapter.setText(this.soldoutMessageTv, soldoutMessage);
            this.actualPriceTv.setVisibility(actualPriceTvVisibility);
            this.discountText.setVisibility(discountTextVisibility);
            this.actionsContainer.setVisibility(actionsContainerVisibility);
            this.footerText.setVisibility(footerTextVisibility);
            // The rule text is set as HTML even when the footer is hidden, so it is ready if
            // visibility changes on a later pass.
            TypefacedTextView.setHtmlText(this.footerText, dealRuleText);
            ViewBindingAdapter.setBackground(this.dividerView, dividerViewBackground);
        }
        // Badge-driven texts refresh on bit 0x8 or on a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.perPersonTv, perPersonTvText);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPriceTextText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TypefacedTextView.setHtmlText(this.priceTv, priceTvText);
            // Passes the range 0 to strikedLength, where strikedLength is the length of
            // String.valueOf(actualPrice) computed above.
            TypefacedTextView.setHtmlString(this.actualPriceTv, actualPriceTvText, 0, strikedLength);
        }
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
