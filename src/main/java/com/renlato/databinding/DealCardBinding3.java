/*
 * Abstract binding for a deal card layout. A subclass passes the card's views in through the
 * protected constructor, and each is stored once in a public final field that callers reach
 * directly. Nothing beyond that mapping is defined: no data, variables or update logic.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract, so the view mapping comes from a subclass built around the card's layout.
 */
public abstract class DealCardBinding3 extends ViewDataBinding {

    public final View offerTitle;
    public final ImageView closeIcon;
    public final Guideline endGuide;
    public final Guideline startGuide;
    public final View headerDivider;
    public final View subtitleDivider;
    public final RecyclerView dealImageList;
    public final ImageView statusIcon;
    public final ImageView badgeIcon;
    public final TypefacedTextView titleText;
    public final ConstraintLayout rootLayout;
    public final TypefacedTextView priceText;
    public final Group actionGroup;
    public final Group priceGroup;
    public final TypefacedTextView descText;
    public final TypefacedTextView timingText;
    public final TypefacedTextView actionText;
    public final ConstraintLayout actionLayout;

    /**
     * The parameter order follows the subclass's mapping, not the field order. closeIcon and
     * endGuide come last, although they are declared second and third, and startGuide sits between
     * statusIcon and badgeIcon. Swapping two arguments of one type, such as the two Guidelines or
     * the two Groups, still compiles but binds the wrong view.
     */
    protected DealCardBinding3(Object bindingComponent, View root, int localFieldCount, View offerTitle, View headerDivider, View subtitleDivider, RecyclerView dealImageList, ImageView statusIcon, Guideline startGuide, ImageView badgeIcon, TypefacedTextView titleText, ConstraintLayout rootLayout, TypefacedTextView priceText, Group priceGroup, TypefacedTextView descText, TypefacedTextView timingText, Group actionGroup, TypefacedTextView actionText, ConstraintLayout actionLayout, ImageView closeIcon, Guideline endGuide) {
        // localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.offerTitle = offerTitle;
        this.headerDivider = headerDivider;
        this.subtitleDivider = subtitleDivider;
        this.dealImageList = dealImageList;
        this.statusIcon = statusIcon;
        this.startGuide = startGuide;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.priceGroup = priceGroup;
        this.descText = descText;
        this.timingText = timingText;
        this.actionGroup = actionGroup;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.closeIcon = closeIcon;
        this.endGuide = endGuide;
    }

}
