/*
 * Holds twenty-two typed view references for a review form layout, including two Groups, two
 * editable inputs, six image views, a scroll view and several dividers. It declares no variables
 * or inflate helpers. A subclass finds the views and passes them to the protected constructor,
 * which stores each one once in a public final field.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ReviewFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * group and secondaryGroup are both ConstraintLayout Groups, so visibility set on either one
     * applies to every view it references.
     */
    public final Group group;
    public final TypefacedTextView titleText;
    public final View divider;
    public final Group secondaryGroup;
    public final TypefacedTextView subtitleText;
    public final View divider2;
    public final LinearLayout formLayout;
    /**
     * searchInput and messageInput are the only TypefacedEditText fields, the two views that take
     * typed text.
     */
    public final TypefacedEditText searchInput;
    public final View separator;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final FrameLayout container;
    public final ImageView closeIcon;
    public final TypefacedTextView actionText;
    public final TypefacedEditText messageInput;
    public final NestedScrollView scrollView;
    public final View bottomDivider;
    public final TypefacedTextView footerText;
    public final View footerDivider;
    public final ImageView footerIcon;

    /**
     * Many parameters share a type: six ImageView, five View, four TypefacedTextView, and two each
     * of Group and TypefacedEditText. The compiler cannot catch a swapped pair, so the argument
     * order must match the subclass call exactly.
     */
    protected ReviewFormBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                Group group,
                                TypefacedTextView titleText,
                                View divider,
                                Group secondaryGroup,
                                TypefacedTextView subtitleText,
                                View divider2,
                                LinearLayout formLayout,
                                TypefacedEditText searchInput,
                                View separator,
                                ImageView iconOne,
                                ImageView iconTwo, ImageView iconThree,
                                ImageView iconFour,
                                FrameLayout container,
                                ImageView closeIcon,
                                TypefacedTextView actionText,
                                TypefacedEditText messageInput,
                                NestedScrollView scrollView,
                                View bottomDivider,
                                TypefacedTextView footerText,
                                View footerDivider,
                                ImageView footerIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.titleText = titleText;
        this.divider = divider;
        this.secondaryGroup = secondaryGroup;
        this.subtitleText = subtitleText;
        this.divider2 = divider2;
        this.formLayout = formLayout;
        this.searchInput = searchInput;
        this.separator = separator;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.container = container;
        this.closeIcon = closeIcon;
        this.actionText = actionText;
        this.messageInput = messageInput;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.footerIcon = footerIcon;
    }
}
