/*
 * Holds fixed, typed references to the views and nested bindings of one data-bound screen layout,
 * so callers reach them as fields rather than by id lookups. A subclass supplies every reference
 * through the protected constructor. That constructor first hands the binding component, root view
 * and local field count to ViewDataBinding, then copies each remaining argument into its final
 * field. Nothing here reads or reassigns the fields afterwards, so each reference stays the same
 * for the life of the binding object.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.indusindcard.view.CardCustomTab;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Typed references for a list screen with header, tabs, video and several included layouts. Five
 * fields are nested bindings rather than Views: cardInclude, bottomBarInclude, emptyStateInclude,
 * errorInclude and toolbarInclude.
 */
public abstract class LayoutCardLandingNewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled from the last constructor argument, which is assigned after all the others.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * This is a nested binding, so its views are reached through its own fields.
     */
    @NonNull
    public final LottieAnimationBinding cardInclude;
    /**
     * leftTab and rightTab share the CardCustomTab type, so only argument position keeps them
     * apart; passing them swapped still compiles and binds each field to the other tab.
     */
    @NonNull
    public final CardCustomTab leftTab;
    @NonNull
    public final CardCustomTab rightTab;
    /**
     * One of three plain View fields, with divider and topDividerView; their arguments arrive in
     * the order divider, topDividerView, bottomDividerView, and any View fits each slot.
     */
    @NonNull
    public final View bottomDividerView;
    @NonNull
    public final RecyclerListBinding6 bottomBarInclude;
    /**
     * headerLayout, parent and bottomLayout are all ConstraintLayout, so the compiler cannot catch
     * them being passed in the wrong order; among the 28 view arguments they sit at positions 8,
     * 13 and 15.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    /**
     * applyNowBtn and rightText drop the Text suffix of their constructor parameters cashText and cardText.
     */
    @NonNull
    public final TypefacedTextView applyNowBtn;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final TypefacedTextView rightText;
    @NonNull
    public final View divider;
    @NonNull
    public final TypefacedTextView detailText;
    @NonNull
    public final TypefacedTextView emptyText;
    @NonNull
    public final PagerBannerBinding emptyStateInclude;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView iconImage;
    /**
     * The fully qualified type is the same RecyclerView class the constructor imports for its
     * parameter, so the plain assignment needs no cast; the same holds for scrollView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    @NonNull
    public final RecyclerSectionBinding errorInclude;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final ProfileHeaderBinding2 toolbarInclude;
    @NonNull
    public final TypefacedTextView leftText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Filled from the tabText parameter.
     */
    @NonNull
    public final TypefacedTextView tabLabelText;
    @NonNull
    public final View topDividerView;
    @NonNull
    public final TypefacedTextView titleText;
    @NonNull
    public final VideoView videoView;

    /**
     * Takes 28 view arguments, matched by position. Several are renamed on assignment: cashText
     * becomes applyNowBtn, cardText becomes rightText, and tabText becomes tabLabelText. Five arguments are
     * bindings, and a binding passed where a view is expected will not compile.
     */
    protected LayoutCardLandingNewBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  TypefacedTextView titleText,
                                  TypefacedTextView leftText,
                                  ImageView iconImage,
                                  TypefacedTextView detailText,
                                  VideoView videoView,
                                  RecyclerView itemsList,
                                  TypefacedTextView emptyText,
                                  ConstraintLayout headerLayout,
                                  LottieAnimationBinding cardInclude,
                                  ProfileHeaderBinding2 toolbarInclude,
                                  TypefacedTextView footerText,
                                  RecyclerListBinding6 bottomBarInclude,
                                  ConstraintLayout parent,
                                  NestedScrollView scrollView,
                                  ConstraintLayout bottomLayout,
                                  PagerBannerBinding emptyStateInclude,
                                  ProgressBar progressBar,
                                  LinearLayout buttonsLayout,
                                  RecyclerSectionBinding errorInclude,
                                  View divider,
                                  TypefacedTextView cashText,
                                  TypefacedTextView cardText,
                                  CardCustomTab leftTab,
                                  CardCustomTab rightTab,
                                  TypefacedTextView tabText,
                                  View topDividerView,
                                  View bottomDividerView,
                                  ImageView closeIcon) {
        // Java requires this call before any field is set; the three leading arguments go to
        // ViewDataBinding unchanged and none of them is stored here.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order, not field declaration order, and each final field
        // must be set exactly once here or the class fails to compile.
        this.titleText = titleText;
        this.leftText = leftText;
        this.iconImage = iconImage;
        this.detailText = detailText;
        this.videoView = videoView;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.cardInclude = cardInclude;
        this.toolbarInclude = toolbarInclude;
        this.footerText = footerText;
        this.bottomBarInclude = bottomBarInclude;
        this.parent = parent;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.emptyStateInclude = emptyStateInclude;
        this.progressBar = progressBar;
        this.buttonsLayout = buttonsLayout;
        this.errorInclude = errorInclude;
        this.divider = divider;
        // Here and in the rightText and tabLabelText assignments the parameter name differs from
        // the field name, so match each pair by position when editing.
        this.applyNowBtn = cashText;
        this.rightText = cardText;
        this.leftTab = leftTab;
        this.rightTab = rightTab;
        this.tabLabelText = tabText;
        this.topDividerView = topDividerView;
        this.bottomDividerView = bottomDividerView;
        // Adding a view means adding a parameter, a final field and an assignment together; a
        // final field left unassigned will not compile.
        this.closeIcon = closeIcon;
    }
}
