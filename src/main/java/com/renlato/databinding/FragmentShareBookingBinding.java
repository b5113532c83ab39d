/*
 * Abstract data binding for fragment_share_booking, exposing fourteen views. Among them are an
 * AlphabeticRecyclerView, a constraint Group, three divider Views and two nested bindings for
 * included layouts. The inflate overloads inflate the layout detached, using the default or a
 * given binding component, and the constructor stores the views a concrete subclass passes in.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.customrecyclerview.AlphabeticRecyclerView;
import com.renlato.R;

public abstract class FragmentShareBookingBinding extends androidx.databinding.ViewDataBinding {

    public static FragmentShareBookingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBookingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FragmentShareBookingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_share_booking, null, false, bindingComponent);
    }

    public final TypefacedTextView subtitleText;
    public final TypefacedTextView emptyText;
    /**
     * The field named parent is a ConstraintLayout inside this layout, not the container the
     * layout is inflated into; inflate passes no container at all.
     */
    public final ConstraintLayout parent;
    public final ProgressBar progressBar;
    /**
     * A constraint Group applies its visibility to every view it references, so hiding
     * permissionLayout hides all of them together.
     */
    public final Group permissionLayout;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final AlphabeticRecyclerView alphabetList;
    public final SimpleTextContainerBinding includedTabs;
    public final TypefacedTextView shareText;
    public final TypefacedTextView titleText;
    public final FrameLayout contentFrame;
    public final SummaryCardBinding includedEmpty;
    /**
     * The order matters: alphabetList comes first and includedEmpty last, with progressBar and
     * topDivider on one line. The three divider Views share a type, as do the four text views, so
     * a misordered subclass compiles but mixes them up.
     */
    protected FragmentShareBookingBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AlphabeticRecyclerView alphabetList,
            TypefacedTextView titleText,
            Group permissionLayout,
            SimpleTextContainerBinding includedTabs,
            TypefacedTextView subtitleText,
            TypefacedTextView emptyText,
            ConstraintLayout parent,
            ProgressBar progressBar, View topDivider,
            View middleDivider,
            View bottomDivider,
            TypefacedTextView shareText,
            FrameLayout contentFrame,
            SummaryCardBinding includedEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alphabetList = alphabetList;
        this.titleText = titleText;
        this.permissionLayout = permissionLayout;
        this.includedTabs = includedTabs;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.parent = parent;
        this.progressBar = progressBar;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.shareText = shareText;
        this.contentFrame = contentFrame;
        this.includedEmpty = includedEmpty;
    }
}
