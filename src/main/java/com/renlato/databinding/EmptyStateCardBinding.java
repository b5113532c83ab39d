/*
 * Binds an empty-state card whose title, message, icon and button text all follow one boolean,
 * mEmptyState. setEmptyState stores the flag, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags under the lock; if either
 * bit is set, it picks four values from the flag and writes them to titleText, messageText, the
 * icon ImageView and actionButton. setVariable routes variable id 23 to setEmptyState, the same id
 * that setEmptyState announces through notifyPropertyChanged.
 */
package com.renlato.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class EmptyStateCardBinding extends BaseEmptyStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    /**
     * Holds the icon view, taken from slot 2 in the constructor; executeBindings sets its
     * drawable.
     */
    private final ImageView mboundView1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The divider, the card and the empty-state panel get ids. Slots 0..4 are the root and the four views
        // written in executeBindings.
        sparseIntArray.put(R.id.titleDivider, 5);
        sViewsWithIds.put(R.id.card, 6);
        sViewsWithIds.put(R.id.emptyParentLayout, 7);
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.placeholderView, 9);
        sViewsWithIds.put(R.id.footerView, 10);
    }

    public EmptyStateCardBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root, four tagged views and the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EmptyStateCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as a LinearLayout, so the layout's root must be one or the
        // cast throws.
        super(bindingComponent, root, 0, (TypefacedTextView) bindings[4], (CardView) bindings[6], (TypefacedTextView) bindings[3], (LinearLayout) bindings[0], (TypefacedTextView) bindings[1], (View) bindings[5],
                (LinearLayout) bindings[7], (FrameLayout) bindings[8], (View) bindings[9], (View) bindings[10]);
        // The four bound views and the root lose the tags used to find them during mapping.
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone still passes the j & 3 test in executeBindings, so a full invalidate
            // rewrites all four views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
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

    @Override // com.renlato.databinding.BaseEmptyStateBinding
    public void setEmptyState(boolean showEmptyState) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mEmptyState = showEmptyState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String message;
        Drawable icon;
        String buttonText;
        long j;
        // Reading and zeroing in one locked step means a flag set after this point stays for the
        // next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean empty = this.mEmptyState;
        // Mask 3 covers bit 1 from setEmptyState and bit 2 from invalidateAll. For example, after
        // setEmptyState(true) on a clean binding, j is 1 and j & 3 is 1, so the values below are
        // chosen.
        long j2 = j & 3;
        String heading = null;
        if (j2 != 0) {
            if (j2 != 0) {
                if (empty) {
                    j |= 680;
                } else {
                    j |= 340;
                }
            }
            if (empty) {
                message = "No active coupon available.";
            } else {
                message = "No upcoming booking or order available.";
            }
            // The drawable is resolved through the icon view's own context.
            Context context = this.mboundView1.getContext();
            int i;
            if (empty) {
                i = R.drawable.coupon_empty_icon;
            } else {
                i = R.drawable.booking_empty_icon;
            }
            // AppCompatResources also loads vector drawables on older platform versions.
            icon = AppCompatResources.getDrawable(context, i);
            if (empty) {
                buttonText = "Buy Now";
            } else {
                buttonText = "Book Now";
            }
            // With true, the card shows "Active Coupons", "No active coupon available.", "Buy Now"
            // and the coupon icon; with false, it shows "Upcoming Bookings and Orders", the
            // booking message, "Book Now" and the booking icon.
            if (empty) {
                heading = "Active Coupons";
            } else {
                heading = "Upcoming Bookings and Orders";
            }
        } else {
            // With no dirty bit the values stay null, but they are never written, because the same
            // test guards the setters below.
            buttonText = null;
            message = null;
            icon = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            TextViewBindingAdapter.setText(this.messageText, message);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
            TextViewBindingAdapter.setText(this.titleText, heading);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            // Unboxing throws if a caller passes null or a non-Boolean under id 23; any other id
            // makes this return false.
            setEmptyState((boolean) variable);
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
