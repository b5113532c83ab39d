/*
 * Holds twenty-one views as public final fields: a ViewPager, a loading bar, an input field,
 * labels, icons and images, two LinearLayouts and a ConstraintLayout. The protected constructor
 * assigns each field from the argument of the same name after ViewDataBinding is set up. Parameter
 * order follows field declaration order except for arrowIcon.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    /**
     * rootLayout and bottomLayout are both LinearLayouts; they are the first and eleventh
     * arguments.
     */
    public final LinearLayout rootLayout;
    public final TypefacedTextView headerText;

    public final TypefacedEditText inputField;
    public final ImageView iconOne;

    public final TypefacedTextView labelOne;
    public final TypefacedTextView labelTwo;
    public final TypefacedTextView labelThree;

    public final ImageView iconTwo;
    public final ImageView iconThree;

    public final View divider;
    public final LinearLayout bottomLayout;
    public final TypefacedTextView actionText;
    /**
     * Declared between actionText and imageOne, but passed as the last constructor argument, after
     * footerText.
     */
    public final ImageView arrowIcon;
    public final ImageView imageOne;
    public final ImageView imageTwo;

    public final ViewPager pager;
    public final ProgressBar loadingBar;
    public final TypefacedTextView valueText;
    public final TypefacedTextView subValueText;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView footerText;

    protected TabbedPagerBinding(Object obj, View view, int i, LinearLayout rootLayout,
                                 TypefacedTextView headerText, TypefacedEditText inputField,
                                 ImageView iconOne, TypefacedTextView labelOne,
                                 TypefacedTextView labelTwo, TypefacedTextView labelThree,
                                 ImageView iconTwo, ImageView iconThree, View divider,
                                 LinearLayout bottomLayout, TypefacedTextView actionText,
                                 ImageView imageOne, ImageView imageTwo, ViewPager pager,
                                 ProgressBar loadingBar, TypefacedTextView valueText,
                                 TypefacedTextView subValueText, ConstraintLayout contentLayout,
                                 TypefacedTextView footerText, ImageView arrowIcon) {
        // Six ImageView and eight TypefacedTextView parameters share their types, so a misplaced
        // argument compiles and wires the wrong view; callers must follow the parameter list, not
        // the field list.
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.headerText = headerText;
        this.inputField = inputField;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.divider = divider;
        this.bottomLayout = bottomLayout;
        this.actionText = actionText;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.pager = pager;
        this.loadingBar = loadingBar;
        this.valueText = valueText;
        this.subValueText = subValueText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.arrowIcon = arrowIcon;
    }
}
