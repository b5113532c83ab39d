/*
 * Abstract binding holding twenty-one public final views of a transaction detail layout. Most are
 * text views, plus two guidelines, two dividers and a RecyclerView. The constructor stores each
 * argument once, and the class declares no inflate method of its own.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TransactionDetailBinding extends ViewDataBinding {

    public final TypefacedTextView labelText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView valueText;
    public final RecyclerView itemsList;
    public final Guideline topGuideline;
    public final View topDivider;
    public final TypefacedTextView totalText;
    public final TypefacedTextView priceText;
    public final TypefacedTextView discountText;
    public final TypefacedTextView dateText;
    public final TypefacedTextView timeText;
    public final TypefacedTextView amountText;
    public final TypefacedTextView footerText;
    public final TypefacedTextView noteText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView taxText;
    public final View bottomDivider;
    public final Guideline bottomGuideline;
    public final TypefacedTextView payableText;
    public final TypefacedTextView serviceText;

    /**
     * Four parameters are stored under other names: header in topGuideline, errorView in
     * bottomGuideline, programCardItem in topDivider and feedSearch in bottomDivider. The
     * parameter order differs from the field declarations, so a subclass must pass views in this
     * order. Swapping two TypefacedTextView arguments would still compile but would bind the wrong
     * views.
     */
    protected TransactionDetailBinding(Object component, View loadingScreen, int bindingComponent, TypefacedTextView labelText, TypefacedTextView subtitleText, TypefacedTextView titleText, TypefacedTextView valueText, Guideline header, Guideline errorView, View programCardItem, View feedSearch, TypefacedTextView amountText, TypefacedTextView dateText, TypefacedTextView timeText, TypefacedTextView statusText, RecyclerView itemsList, TypefacedTextView priceText, TypefacedTextView discountText, TypefacedTextView totalText, TypefacedTextView footerText, TypefacedTextView taxText, TypefacedTextView noteText, TypefacedTextView serviceText, TypefacedTextView payableText) {
        // The first three arguments go unchanged to ViewDataBinding.
        super(component, loadingScreen, bindingComponent);
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.topGuideline = header;
        this.bottomGuideline = errorView;
        this.topDivider = programCardItem;
        this.bottomDivider = feedSearch;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.itemsList = itemsList;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.footerText = footerText;
        this.taxText = taxText;
        this.noteText = noteText;
        this.serviceText = serviceText;
        this.payableText = payableText;
    }
}
