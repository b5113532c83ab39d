/*
 * Binds the referral share screen. mapBindings fills 31 slots, three of which hold included
 * layouts that become child bindings. The superclass receives most slots, and this class keeps
 * three itself: the scroll view, an inner ConstraintLayout and the error view binding.
 * Invalidation cascades to the three children, executeBindings flushes them, and
 * hasPendingBindings is true when this object or any child has work waiting.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class ReferShareBinding extends FragmentNewReferralBinding {

    /**
     * Slot 1 holds includes at slots 3 and 4, and slot 2 holds an include at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Fills slots 6 to 30 by view id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1L;
    /**
     * Slot 0, the root view of the layout.
     */
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Slot 1, the parent of the error and empty includes.
     */
    private final ConstraintLayout rootLayout7;
    /**
     * Slot 3, the error_view include, kept here because the superclass constructor does not take
     * it.
     */
    private final ProfileHeaderBinding2 errorViewBinding;

    public ReferShareBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots cover indices 0 to 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; this binding applies nothing of its own, so all work happens
            // in the children below.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.errorViewBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.loginView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Stops at the first child with pending work; the result is false only when the own flags
        // and all three children are clear.
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        } else if (headerBinding.hasPendingBindings()) {
            return true;
        } else if (loginView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 only marks the binding as pending; executeBindings never tests it.
            this.dirtyFlags = 4L;
        }

        this.errorViewBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        this.loginView.invalidateAll();
        this.requestRebind();
    }

    private ReferShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count. Slot 4 (the empty_view include) arrives as
        // SimpleTextContainerBinding, and slot 5 (the inline login include) as
        // TitleContainerBinding.
        super(bindingComponent, root, 2, (ConstraintLayout)bindings[2], (androidx.constraintlayout.widget.Group)bindings[22], (SimpleTextContainerBinding)bindings[4], (androidx.constraintlayout.widget.Guideline)bindings[8], (View)bindings[25], (TypefacedTextView)bindings[20], (ImageView)bindings[15], (TitleContainerBinding)bindings[5], (ImageView)bindings[17], (ConstraintLayout)bindings[6], (ProgressBar)bindings[30], (View)bindings[24], (TypefacedTextView)bindings[9], (ImageView)bindings[28], (TypefacedTextView)bindings[23], (View)bindings[19], (androidx.constraintlayout.widget.Barrier)bindings[18], (TypefacedTextView)bindings[10], (ConstraintLayout)bindings[12], (TypefacedTextView)bindings[11], (androidx.constraintlayout.widget.Guideline)bindings[7], (TypefacedTextView)bindings[27], (ImageView)bindings[16], (TypefacedTextView)bindings[26], (View)bindings[21], (ImageView)bindings[14], (TypefacedTextView)bindings[29], (ImageView)bindings[13]);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.loginView);
        // These final fields are not passed to the superclass, so they are assigned here from
        // slots 0, 1 and 3 after the super call.
        this.scrollView = (androidx.core.widget.NestedScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout7 = (ConstraintLayout)bindings[1];
        this.rootLayout7.setTag(null);
        this.errorViewBinding = (ProfileHeaderBinding2)bindings[3];
        this.setContainedBinding(this.errorViewBinding);
        this.setRootTag(root);
        // Has to follow the assignment of errorViewBinding, which invalidateAll dereferences.
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES.setIncludes(1, new String[]{"error_view", "empty_view"}, new int[]{3, 4}, new int[]{R.layout.error_view, R.layout.empty_view});
        INCLUDES.setIncludes(2, new String[]{"inline_signup_login_view"}, new int[]{5}, new int[]{R.layout.inline_signup_login_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.parent, 6);
        VIEWS_WITH_IDS.put(R.id.startPadding, 7);
        VIEWS_WITH_IDS.put(R.id.endPadding, 8);
        VIEWS_WITH_IDS.put(R.id.refer_code, 9);
        VIEWS_WITH_IDS.put(R.id.shareBtn, 10);
        VIEWS_WITH_IDS.put(R.id.shareTv, 11);
        VIEWS_WITH_IDS.put(R.id.shareIconsParent, 12);
        VIEWS_WITH_IDS.put(R.id.whatsappIcon, 13);
        VIEWS_WITH_IDS.put(R.id.twitterIcon, 14);
        VIEWS_WITH_IDS.put(R.id.instagramIcon, 15);
        VIEWS_WITH_IDS.put(R.id.telegramIcon, 16);
        VIEWS_WITH_IDS.put(R.id.othersIcon, 17);
        VIEWS_WITH_IDS.put(R.id.shareBarrier, 18);
        VIEWS_WITH_IDS.put(R.id.secondDivider, 19);
        VIEWS_WITH_IDS.put(R.id.friendsTv, 20);
        VIEWS_WITH_IDS.put(R.id.thirdDivider, 21);
        VIEWS_WITH_IDS.put(R.id.edReferGroup, 22);
        VIEWS_WITH_IDS.put(R.id.referTv, 23);
        VIEWS_WITH_IDS.put(R.id.referBg, 24);
        VIEWS_WITH_IDS.put(R.id.fourthDivider, 25);
        VIEWS_WITH_IDS.put(R.id.text, 26);
        VIEWS_WITH_IDS.put(R.id.subtext, 27);
        VIEWS_WITH_IDS.put(R.id.referLogo, 28);
        VIEWS_WITH_IDS.put(R.id.viewAll, 29);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 30);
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
