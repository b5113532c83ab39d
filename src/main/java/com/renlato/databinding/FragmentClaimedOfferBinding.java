/*
 * Holds a list, a progress bar and the root layout of a claimed-offers screen, plus two child
 * bindings for included layouts, and inflates R.layout.fragment_claimed_offer. Both methods here
 * inflate with a null parent and attachToRoot false, so the caller adds the returned root view to
 * a container itself.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class FragmentClaimedOfferBinding extends ViewDataBinding {
    public final RecyclerView offersList;
    public final ConstraintLayout rootLayout;
    public final ProgressBar loadingBar;
    public final ProfileHeaderBinding2 footerBinding;
    public final SimpleTextContainerBinding toolbarBinding;

    protected FragmentClaimedOfferBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, SimpleTextContainerBinding toolbarBinding, ProfileHeaderBinding2 footerBinding, RecyclerView offersList, ProgressBar loadingBar) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.footerBinding = footerBinding;
        this.offersList = offersList;
        this.loadingBar = loadingBar;
    }

    public static FragmentClaimedOfferBinding inflateLayout(LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentClaimedOfferBinding inflateLayoutWith(LayoutInflater inflater, Object component) {
        // With no parent, the inflater builds no layout params for the root view, so root-level
        // layout attributes in the XML are dropped.
        return (FragmentClaimedOfferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_claimed_offer, null, false, component);
    }
}
