/*
 * Holds typed references to the views of a deal layout so callers and subclasses can reach them
 * directly. A subclass supplies every view through the single protected constructor, which passes
 * the binding component, root and local field count on to ViewDataBinding and stores the rest in
 * public final fields. Nothing here reads or changes the views; the class only fixes which view
 * goes into which field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract, so instances come only from a subclass that maps its layout's views onto the
 * constructor parameters.
 */
public abstract class AbstractDealBinding extends ViewDataBinding {

    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final Guideline startGuide;
    public final Guideline endGuide;
    public final View topDivider;
    public final View bottomDivider;
    public final TypefacedTextView priceText;
    public final Group priceGroup;
    public final TypefacedTextView originalPriceText;
    public final TypefacedTextView discountText;
    public final ImageView dealImage;
    public final View imageOverlay;
    public final Barrier bottomBarrier;
    public final View separator;
    public final TypefacedTextView dealTitleText;
    public final ImageView statusIcon;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView timingText;
    public final View spacer;
    public final TypefacedTextView descText;
    public final View dividerTwo;
    public final View dividerThree;
    public final TypefacedTextView labelText;
    public final TypefacedTextView footerTitle;
    public final TypefacedTextView footerSubtitle;
    public final Group footerGroup;
    public final ImageView footerIcon;

    /**
     * The parameter order differs from the field order. endGuide follows timingText, spacer
     * follows descText, and footerGroup comes before footerTitle. A subclass must pass views in
     * this parameter order. If two arguments of the same type are swapped, the code still compiles
     * but binds the wrong view, with no error.
     */
    protected AbstractDealBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, TypefacedTextView subtitleText, Guideline startGuide, View topDivider, View bottomDivider, TypefacedTextView priceText, Group priceGroup, TypefacedTextView originalPriceText, TypefacedTextView discountText, ImageView dealImage, View imageOverlay, Barrier bottomBarrier, View separator, TypefacedTextView dealTitleText, ImageView statusIcon, ConstraintLayout rootLayout, TypefacedTextView timingText, Guideline endGuide, TypefacedTextView descText, View spacer, View dividerTwo, View dividerThree, TypefacedTextView labelText, Group footerGroup, TypefacedTextView footerTitle, TypefacedTextView footerSubtitle, ImageView footerIcon) {
        // localFieldCount tells ViewDataBinding how many observable local fields it must track for
        // change callbacks.
        super(bindingComponent, root, localFieldCount);
        // Each field is assigned exactly once because all are final; a null argument leaves that
        // field null for the life of the binding.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuide = startGuide;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.priceText = priceText;
        this.priceGroup = priceGroup;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.dealImage = dealImage;
        this.imageOverlay = imageOverlay;
        this.bottomBarrier = bottomBarrier;
        this.separator = separator;
        this.dealTitleText = dealTitleText;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.timingText = timingText;
        this.endGuide = endGuide;
        this.descText = descText;
        this.spacer = spacer;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.labelText = labelText;
        this.footerGroup = footerGroup;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerIcon = footerIcon;
    }

}
