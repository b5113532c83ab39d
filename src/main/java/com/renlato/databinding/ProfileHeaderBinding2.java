/*
 * Abstract data binding for a header layout with sixteen views, used by the other bindings here as
 * a nested binding for an included header. It defines no inflate helpers, and the constructor
 * stores the views passed by a concrete subclass.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ProfileHeaderBinding2 extends androidx.databinding.ViewDataBinding {

    public final TypefacedTextView amountText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView titleText;
    public final TypefacedTextView subtitleText;
    public final Group detailsGroup;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final Guideline topGuideline;
    public final Group actionsGroup;
    public final ImageView avatarImage;
    /**
     * nameText is a plain TextView, unlike the other text fields, which are TypefacedTextView, so
     * code expecting a TypefacedTextView cannot use it without a cast.
     */
    public final TextView nameText;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final Guideline bottomGuideline;
    public final TypefacedTextView footerText;
    public final ImageView statusIcon;
    /**
     * Four Guideline parameters (top, start, end and bottom) are spread through this order, and
     * the five TypefacedTextView parameters and two Groups also share types. A subclass must pass
     * them in exactly this sequence, or they bind to the wrong fields without a compile error.
     */
    protected ProfileHeaderBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            Guideline topGuideline,
            View divider,
            ImageView avatarImage,
            TextView nameText,
            ConstraintLayout headerLayout,
            Guideline startGuideline,
            Guideline endGuideline,
            TypefacedTextView titleText,
            TypefacedTextView subtitleText,
            TypefacedTextView amountText,
            Group detailsGroup,
            ImageView statusIcon,
            TypefacedTextView statusText,
            Group actionsGroup,
            Guideline bottomGuideline,
            TypefacedTextView footerText
    ) {
        // _localFieldCount sets how many observable fields the base class makes room for; this
        // class adds none.
        super(_bindingComponent, _root, _localFieldCount);

        this.topGuideline = topGuideline;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.detailsGroup = detailsGroup;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.actionsGroup = actionsGroup;
        this.bottomGuideline = bottomGuideline;
        this.footerText = footerText;
    }
}
