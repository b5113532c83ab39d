/*
 * Holds thirteen typed view references for a restaurant card layout. They include a CardView, a
 * RecyclerView, four text views, two dividers, two guidelines, a barrier and an overlay view. It
 * has no variables or inflate helpers. It only stores what a subclass passes to the protected
 * constructor, each in a public final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantCardBinding9 extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView titleText;
    public final CardView cardView;
    public final TypefacedTextView subtitleText;
    public final Guideline startGuideline;
    public final View divider;
    public final View bottomDivider;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final TypefacedTextView leftText;
    public final TypefacedTextView rightText;
    public final Guideline endGuideline;
    public final Barrier barrier;
    public final View overlay;

    /**
     * Four TypefacedTextView, three View and two Guideline parameters share types, so a swapped
     * pair still compiles. For example, exchanging leftText and rightText would make each field
     * update the other's view.
     */
    protected RestaurantCardBinding9(Object _bindingComponent, View _root,
                                     int _localFieldCount, TypefacedTextView titleText,
                                     CardView cardView, TypefacedTextView subtitleText,
                                     Guideline startGuideline, View divider,
                                     View bottomDivider, RecyclerView recyclerView,
                                     ConstraintLayout contentLayout,
                                     TypefacedTextView leftText,
                                     TypefacedTextView rightText, Guideline endGuideline,
                                     Barrier barrier, View overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.leftText = leftText;
        this.rightText = rightText;
        this.endGuideline = endGuideline;
        this.barrier = barrier;
        this.overlay = overlay;
    }
}
