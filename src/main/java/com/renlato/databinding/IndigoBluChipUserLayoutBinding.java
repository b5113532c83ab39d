/*
 * Abstract data binding for indigo_blu_chip_user_layout, exposing twenty-five views as final
 * public fields. They include text views, images, guidelines, two constraint Groups, a
 * NestedScrollView, a RecyclerView, a progress bar and one nested header binding. The inflate
 * overloads take a parent and an attach flag, and they fall back to the default binding component.
 * The constructor only stores the views a concrete subclass passes in, so the subclass's argument
 * order is what ties each field to its view.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class IndigoBluChipUserLayoutBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fetches the default component and inflates with it.
     */
    public static IndigoBluChipUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IndigoBluChipUserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root; when it is false, root
        // only supplies layout params. Either way, the cast needs the layout's binding to extend
        // this class.
        return (IndigoBluChipUserLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.indigo_blu_chip_user_layout, root, attachToRoot, bindingComponent);
    }

    public final TypefacedTextView subtitleText;

    public final TypefacedTextView shareText;
    public final LinearLayout contentLayout;
    public final TypefacedTextView emptyText;
    public final TypefacedTextView actionButtonText;
    public final RecyclerView itemList;
    public final TypefacedTextView amountText;
    public final TypefacedTextView errorText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final TypefacedTextView footerButtonText;
    public final TypefacedTextView dateText;
    public final NestedScrollView scrollView;
    public final ImageView avatarImage;

    public final View topDivider;
    public final View bottomDivider;
    public final View footerDivider;
    public final TypefacedTextView titleText;
    /**
     * The header's views are reached through this ProfileHeaderBinding2's own fields, not as
     * fields here.
     */
    public final ProfileHeaderBinding2 includedHeader;
    /**
     * A constraint Group applies its visibility to every view it references, so toggling
     * actionsGroup or detailsGroup shows or hides those views together.
     */
    public final Group actionsGroup;

    public final Group detailsGroup;
    public final TypefacedTextView statusText;
    public final ImageView shareIcon;
    public final ImageView badgeIcon;
    public final ProgressBar progressBar;

    /**
     * Parameter order is the binding contract, and it does not match the field order: avatarImage
     * comes first, footerButtonText last, and the two guidelines sit near opposite ends. There are
     * ten TypefacedTextView parameters, three Views, three ImageViews and two Groups, so a
     * subclass passing them out of order compiles and quietly binds, say, detailsGroup to
     * actionsGroup.
     */
    protected IndigoBluChipUserLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView avatarImage,
            Guideline startGuideline,
            ProfileHeaderBinding2 includedHeader,
            Group detailsGroup,
            ImageView badgeIcon,

            Group actionsGroup,
            View topDivider,
            View bottomDivider,
            TypefacedTextView titleText,
            TypefacedTextView subtitleText,
            TypefacedTextView amountText,
            TypefacedTextView dateText,
            NestedScrollView scrollView,
            TypefacedTextView statusText,
            View footerDivider,
            TypefacedTextView actionButtonText,
            ImageView shareIcon,
            TypefacedTextView shareText,
            ProgressBar progressBar,
            LinearLayout contentLayout,
            TypefacedTextView emptyText,
            RecyclerView itemList,
            TypefacedTextView errorText,
            Guideline endGuideline,
            TypefacedTextView footerButtonText) {
        // _localFieldCount sizes the base class's table of observed fields; this class observes
        // none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.startGuideline = startGuideline;
        this.includedHeader = includedHeader;
        this.detailsGroup = detailsGroup;
        this.badgeIcon = badgeIcon;
        this.actionsGroup = actionsGroup;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.scrollView = scrollView;
        this.statusText = statusText;
        this.footerDivider = footerDivider;
        this.actionButtonText = actionButtonText;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.itemList = itemList;
        this.errorText = errorText;
        this.endGuideline = endGuideline;
        this.footerButtonText = footerButtonText;
    }
}
