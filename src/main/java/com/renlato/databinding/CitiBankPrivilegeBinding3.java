/*
 * Fills a collapsing header from a CitiBankPrivilegeModel and a title string. The two setters
 * store their value, set a dirty bit under the object lock and ask for a rebind. executeBindings()
 * later takes all pending bits at once and writes only the views whose inputs changed. The model
 * drives the logo and banner images, the heading and sub-heading texts, the text size, and the
 * visibility of the subtitle, description and group. The title only feeds the greeting in
 * headerText. Construction maps the layout's views into the superclass fields and calls
 * invalidateAll(), so the first pass writes every view.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.CitiBankPrivilegeModel;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds a CitiBankPrivilegeModel and a title string onto a collapsing-toolbar header. Every view
 * write happens in executeBindings(), and which writes run is decided by mDirtyFlags.
 */
public class CitiBankPrivilegeBinding3 extends CitiBankPrivilegeBinding {

    /**
     * The layout has no included layouts to map, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expression, so mapBindings puts them by id into the
     * fixed slots 8 to 11 set up in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: privilegeModel, bit 1: title, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container_citi_header, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    public CitiBankPrivilegeBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and returns a 12-slot array. The private
        // constructor reads slots 0 to 11 by fixed index, so this count must cover the highest
        // index it uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Bit 0 is part of mask 0x5 only, so a new model rewrites every model-driven view on the next
     * pass and leaves headerText alone.
     */
    @Override
    public void setPrivilegeModel(CitiBankPrivilegeModel privilegeModel) {
        this.privilegeModel = privilegeModel;
        // The flag is set under the same lock that executeBindings() uses to read and clear mDirtyFlags, so a
        // set racing a clear is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same id that setVariable() routes to this setter, so property listeners learn
        // which variable changed.
        notifyPropertyChanged(5);
        // requestRebind() schedules a pass instead of binding inline, so several setter calls made
        // before that pass are merged into one.
        super.requestRebind();
    }
    /**
     * Bit 1 is tested only by mask 0x6, so a new title re-formats headerText and touches no model
     * view.
     */
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Works in three stages. It reads the model into locals and derives the text size and group
     * visibility, then combines the null checks with is_member into two show/hide switches and the
     * image ratio, and then writes the views under the same masks. Example: heading "Gold",
     * sub_heading null and is_member false give a visible subtitle at the larger size, a hidden
     * description and group, and a logo loaded at 9:7.
     */
    @Override
    protected void executeBindings() {
        // Starts true and is overwritten only when sub_heading is present, so a null sub_heading
        // always counts as "hide the description, use the 9:7 ratio".
        boolean privilegeModelSub_headingNullOrMember = true;
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A setter that runs while executeBindings() is binding
        // marks a fresh flag for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both inputs are read once into locals, so a setter running mid-pass cannot change a
        // value between the checks and the writes. That setter's own flag brings about another
        // pass.
        CitiBankPrivilegeModel privilegeModel = this.privilegeModel;
        String title = this.title;
        // Mask 0x5 is bit 0 or bit 2, that is, a model change or a full invalidation.
        long modelDirtyFlags = dirtyFlags & 0x5L;

        String privilegeModelHeading;
        String privilegeModelIcon;
        String privilegeModelSub_heading;
        String privilegeModelIcon_text;
        String privilegeModelImage;
        boolean privilegeModelHeadingNull;
        boolean privilegeModelSub_headingNull;
        boolean privilegeModelIs_member;
        float f0;
        int groupVisibility;

        if (modelDirtyFlags != 0L) {
            Boolean privilegeModelIs_membergetValue;
            // A null model leaves every field null and is_member null. safeUnbox turns the null
            // into false, so the views fall into their empty or hidden states.
            if (privilegeModel != null) {
                privilegeModelHeading = privilegeModel.heading;
                privilegeModelIcon = privilegeModel.icon;
                privilegeModelSub_heading = privilegeModel.sub_heading;
                privilegeModelIcon_text = privilegeModel.icon_text;
                privilegeModelIs_membergetValue = privilegeModel.is_member;
                privilegeModelImage = privilegeModel.image;
            } else {
                privilegeModelIs_membergetValue = null;
                privilegeModelImage = null;
                privilegeModelHeading = null;
                privilegeModelIcon = null;
                privilegeModelSub_heading = null;
                privilegeModelIcon_text = null;
            }

            privilegeModelHeadingNull = (privilegeModelHeading) == null;
            privilegeModelSub_headingNull = (privilegeModelSub_heading) == null;
            privilegeModelIs_member = ViewDataBinding.safeUnbox(privilegeModelIs_membergetValue);

            if (modelDirtyFlags != 0L) {
                if (privilegeModelHeadingNull) {
                    // These higher bits are set only on the local dirtyFlags copy and never on
                    // mDirtyFlags, so they do not carry over into a later pass.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (privilegeModelSub_headingNull) {
                    dirtyFlags |= 0x10100L;
                }
                else {
                    dirtyFlags |= 0x8080L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (privilegeModelIs_member) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A missing sub-heading selects text_size_twity_five, otherwise text_size2.
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the
            // value as a pixel size.
            f0 = (privilegeModelSub_headingNull) ? subtitleText.getResources().getDimension(R.dimen.text_size_twity_five) : subtitleText.getResources().getDimension(R.dimen.text_size2);
            // 0 is View.VISIBLE and 8 is View.GONE, so the group shows only for members.
            groupVisibility = (privilegeModelIs_member) ? 0 : 8;
        } else {
            // These are placeholders only: the view writes use the same 0x5 test, so none of these
            // values reaches a view.
            f0 = 0.0F;
            privilegeModelIs_member = false;
            privilegeModelImage = null;
            groupVisibility = 0;
            privilegeModelHeading = null;
            privilegeModelIcon = null;
            privilegeModelSub_heading = null;
            privilegeModelIcon_text = null;
            privilegeModelHeadingNull = false;
            privilegeModelSub_headingNull = false;
        }

        String headerTextResourcesGetStringRString;
        // Mask 0x6 is bit 1 or bit 2. title can be null, for example after invalidateAll() with no
        // title set, and it is still passed as the single format argument.
        if ((dirtyFlags & 0x6L) != 0L) {
            String format = headerText.getResources().getString(R.string.hi_username);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = title;
            headerTextResourcesGetStringRString = String.format(format, formatArgs);
        } else {
            headerTextResourcesGetStringRString = null;
        }

        long modelDirtyFlagsAfter = dirtyFlags & 0x5L;
        int headingVisibility;
        int descriptionVisibility;
        int imageWidthRatio;
        int imageHeightRatio;
        if (modelDirtyFlagsAfter != 0L) {
            boolean privilegeModelHeadingNullOrMember;
            // A null heading or a member hides subtitleText. Otherwise the result follows
            // is_member, which is false here, so the subtitle shows.
            if (privilegeModelHeadingNull) {
                privilegeModelHeadingNullOrMember = true;
            } else {
                privilegeModelHeadingNullOrMember = privilegeModelIs_member;
            }
            if (!privilegeModelSub_headingNull) {
                privilegeModelSub_headingNullOrMember = privilegeModelIs_member;
            }
            if (modelDirtyFlagsAfter != 0L) {
                if (privilegeModelHeadingNullOrMember) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (privilegeModelSub_headingNullOrMember) {
                    dirtyFlags |= 0x5400L;
                }
                else {
                    dirtyFlags |= 0x2A00L;
                }
            }
            headingVisibility = (privilegeModelHeadingNullOrMember) ? 8 : 0;
            // When the sub-heading switch is true, the logo loads at ratio 9:7 and the description
            // is GONE. When it is false, it loads at 40:39 and the description is VISIBLE.
            imageWidthRatio = (privilegeModelSub_headingNullOrMember) ? 9 : 40;
            descriptionVisibility = (privilegeModelSub_headingNullOrMember) ? 8 : 0;
            imageHeightRatio = (privilegeModelSub_headingNullOrMember) ? 7 : 39;
        } else {
            imageWidthRatio = 0;
            imageHeightRatio = 0;
            headingVisibility = 0;
            descriptionVisibility = 0;
        }

        // All model-driven writes, including both image loads, happen together under the 0x5 test,
        // so a title-only change redraws none of them.
        if ((dirtyFlags & 0x5L) != 0L) {
            CustomImageView.loadImageWithRatio(logoImage, privilegeModelImage, imageWidthRatio, imageHeightRatio);
            // subtitleText shows the model's heading, while its size depends on whether
            // sub_heading is null.
            TextViewBindingAdapter.setText(subtitleText, privilegeModelHeading);
            TextViewBindingAdapter.setTextSize(subtitleText, f0);
            subtitleText.setVisibility(headingVisibility);
            CustomImageView.loadImage(this.bannerImage, privilegeModelIcon);
            TextViewBindingAdapter.setText(nameText, privilegeModelIcon_text);
            TextViewBindingAdapter.setText(descriptionText, privilegeModelSub_heading);
            descriptionText.setVisibility(descriptionVisibility);
            this.group.setVisibility(groupVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, headerTextResourcesGetStringRString);
        }
    }

    /**
     * Any set bit counts as pending, including the all-ones start value before the constructor's
     * invalidateAll() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the flags instead of OR-ing into them. Bit 2 lies in both the 0x5 and 0x6 masks, so
     * the next pass rewrites every view anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the CollapsingToolbarLayout root, slots 1 to 7 are the views that receive
     * bindings, and slots 8 to 11 come from the id map. Each cast throws ClassCastException if the
     * inflated view has a different type.
     */
    private CitiBankPrivilegeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomImageView) bindings[1], (TextView) bindings[2], (CustomImageView) bindings[6],
                (TypefacedTextView) bindings[5], (TextView) bindings[3], (Group) bindings[7], (CollapsingToolbarLayout) bindings[0],
                (ConstraintLayout) bindings[8], (Guideline) bindings[9], (Guideline) bindings[10], (TypefacedTextView) bindings[4],
                (Toolbar) bindings[11]);
        // Clears the tags mapBindings used to find these views.
        logoImage.setTag(null);
        subtitleText.setTag(null);
        bannerImage.setTag(null);
        nameText.setTag(null);
        descriptionText.setTag(null);
        group.setTag(null);
        toolbarLayout.setTag(null);
        headerText.setTag(null);
        // setRootTag ties this binding to the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Sets bit 2 and schedules the first pass, so every view is bound once.
        invalidateAll();
    }

    /**
     * Routes a known variable id to its setter and returns false for any other id. A value of the
     * wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setPrivilegeModel((CitiBankPrivilegeModel) variable);
        } else if (37 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The superclass is given a local field count of 0, so no observable field is tracked and
     * nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
