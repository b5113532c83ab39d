/*
 * Binds a model's icon, label and membership flag to a header image, a title text and a container
 * layout, and wraps an included error layout as a child binding. setModel stores the model, sets
 * dirty bit 0x1, notifies property 6 and schedules a rebind; invalidateAll sets bit 0x2 and also
 * invalidates the child. executeBindings copies and clears the flags, reads the model once, hides
 * the container for members or when no model is set, and then rebinds the child.
 * hasPendingBindings reports work for this binding or for the child.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.CitiBankPrivilegeModel;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.FragmentContainerView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public class CitiBankPrivilegeBinding4 extends CitiBankPrivilegeBinding2  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The layout in slot 0 includes error_view, and the included binding
        // lands in slot 4.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"error_view"}
            , new int[] {4}
            , new int[] {R.layout.error_view});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 5 to 9; slots 0 to 3 hold the root and the three views
        // passed to the parent.
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.logoIV, 6);
        sViewsWithIds.put(R.id.partnerExperienceHeader, 7);
        sViewsWithIds.put(R.id.web_container, 8);
        sViewsWithIds.put(R.id.webView, 9);
    }
    // views
    private final ProfileHeaderBinding2 errorViewBinding;
    /**
     * Starts with every bit set until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CitiBankPrivilegeBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CitiBankPrivilegeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomImageView) bindings[3]
            , (TypefacedTextView) bindings[2]
            , (FragmentContainerView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.seltafen.zenvovio.view.PartnerExperienceHeaderView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.webkit.WebView) bindings[9]
            );
        this.headerImage.setTag(null);
        this.titleText.setTag(null);
        this.containerView.setTag(null);
        this.containerLayout.setTag(null);
        this.errorViewBinding = (ProfileHeaderBinding2) bindings[4];
        // Registers the included binding as a child of this one, so it is tied to this binding's
        // rebinds.
        setContainedBinding(this.errorViewBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(CitiBankPrivilegeModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x3 mask that executeBindings tests, so a new model
            // refreshes all three bound views.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable routes to setModel.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so the error layout is not skipped.
        if (errorViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full rebind also refreshes the error layout.
        errorViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setModel arriving during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CitiBankPrivilegeModel model = this.model;
        // Starts true, so a null model leaves the container hidden.
        boolean hideContainerLayout = true;
        Boolean modelIsMember1 = null;
        int containerLayoutModelMemberViewVisibility = 0;
        String iconText;
        String modelIconText;
        boolean modelIsMemberEmpty;

        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                iconText = model.icon;
                modelIconText = model.icon_text;
            } else {
                iconText = null;
                modelIconText = null;
            }
            // Bits 0x10 and 0x20 are set only on the local copy: 0x10 means a model exists and its
            // is_member must be read below.
            modelIsMemberEmpty = model == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelIsMemberEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            iconText = null;
            modelIconText = null;
            modelIsMemberEmpty = false;
        }
        // safeUnbox turns a null is_member into false, so a model without the flag counts as a
        // non-member.
        boolean modelIsMemberViewIsMember = (dirtyFlags & 0x10L) != 0
                ? ViewDataBinding.safeUnbox(model != null ? model.is_member : modelIsMember1)
                : false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!modelIsMemberEmpty) {
                hideContainerLayout = modelIsMemberViewIsMember;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hideContainerLayout ? 0x8L : 0x4L;
            }
            // Visibility stays 0, which is View.VISIBLE, unless the container is hidden. For
            // example, is_member true gives GONE, while is_member false or null keeps the
            // container shown.
            if (hideContainerLayout) {
                containerLayoutModelMemberViewVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These run only when bit 0x1 or 0x2 was set, so a rebind triggered by the child alone
            // leaves these views untouched.
            CustomImageView.loadImage(this.headerImage, iconText);
            TextViewBindingAdapter.setText(this.titleText, modelIconText);
            this.containerLayout.setVisibility(containerLayoutModelMemberViewVisibility);
        }
        // The child is rebound on every pass, after this binding's own views.
        executeBindingsOn(errorViewBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (6 == variableId) {
            setModel((CitiBankPrivilegeModel) variable);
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
