/*
 * Holds fourteen typed view references for a ticket layout, including a TicketView, a RecyclerView
 * of items, an editable input and a Group. A subclass passes the views to the protected
 * constructor, which stores each one once. There are no variables or inflate helpers here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TicketView;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class TicketBinding extends androidx.databinding.ViewDataBinding {

    public final Barrier barrier;
    public final View divider;
    public final ImageView iconView;
    public final TypefacedEditText inputField;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final TypefacedTextView detailText;
    public final ImageView shareIcon;
    /**
     * A ConstraintLayout Group, so its visibility applies to every view it references at once.
     */
    public final Group detailsGroup;
    public final ConstraintLayout ticketLayout;
    public final RecyclerView itemsRecycler;
    public final ImageView statusIcon;
    public final TicketView ticketView;
    public final TypefacedTextView footerText;

    /**
     * Three ImageView and four TypefacedTextView parameters share types, so swapping two of them
     * compiles but wires the wrong views.
     */
    protected TicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            Barrier barrier, View divider, ImageView iconView,
                            TypefacedEditText inputField,
                            TypefacedTextView titleText, TypefacedTextView subtitleText,
                            TypefacedTextView detailText, ImageView shareIcon,
                            Group detailsGroup, ConstraintLayout ticketLayout,
                            RecyclerView itemsRecycler, ImageView statusIcon,
                            TicketView ticketView,
                            TypefacedTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider = divider;
        this.iconView = iconView;
        this.inputField = inputField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.shareIcon = shareIcon;
        this.detailsGroup = detailsGroup;
        this.ticketLayout = ticketLayout;
        this.itemsRecycler = itemsRecycler;
        this.statusIcon = statusIcon;
        this.ticketView = ticketView;
        this.footerText = footerText;
    }
}
