package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Abstract holder for a card layout with an editable inputField, two CardViews, three icons and
 * several labels. Subclasses supply every view through the constructor.
 */
@SuppressWarnings("all")
public abstract class CardDetailsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TypefacedTextView actionText;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TypefacedEditText inputField;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView leftIcon;


    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TypefacedTextView footerText;

    @NonNull
    public final TypefacedTextView footerSubText;

    @NonNull
    public final CardView secondaryCard;

    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final TypefacedTextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TypefacedTextView valueText;

    /**
     * Fifteen views are passed by position, and many share a type: six TypefacedTextViews, three
     * ImageViews, three plain Views and two CardViews. A reordering compiles yet binds the wrong
     * view, and this order already differs from the field declaration order.
     */
    protected CardDetailsBinding(Object _bindingComponent,
                                 View _root,
                                 int _localFieldCount,
                                 View topDivider,
                                 View bottomDivider,
                                 ImageView iconImage,
                                 TypefacedTextView titleText,
                                 View dividerView,
                                 TypefacedEditText inputField,
                                 TypefacedTextView subtitleText,
                                 CardView cardContainer,
                                 TypefacedTextView valueText,
                                 TypefacedTextView actionText,
                                 ImageView leftIcon,
                                 ImageView rightIcon,
                                 CardView secondaryCard,
                                 TypefacedTextView footerText,
                                 TypefacedTextView footerSubText) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.cardContainer = cardContainer;
        this.valueText = valueText;
        this.actionText = actionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.secondaryCard = secondaryCard;
        this.footerText = footerText;
        this.footerSubText = footerSubText;


    }

}
