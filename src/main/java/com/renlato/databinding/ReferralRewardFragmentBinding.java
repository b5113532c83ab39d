/*
 * Abstract data binding for frag_referral_reward, exposing a root ConstraintLayout, a message
 * text, a progress bar, a RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the
 * layout with no parent and no attachment, using the default binding component unless one is
 * given. The constructor stores the views handed over by a concrete subclass.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReferralRewardFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The default component is looked up and passed on.
     */
    public static ReferralRewardFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ReferralRewardFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root belongs to no container, so
        // the caller must attach it itself.
        return (ReferralRewardFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_referral_reward, null, false, bindingComponent);
    }

    public final TypefacedTextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView rewardList;
    public final SwipeRefreshLayout swipeContainer;
    public final ConstraintLayout rootLayout;
    /**
     * The order is the root first, then the message, progress bar, list and swipe container; a
     * subclass must pass its views in this sequence.
     */
    protected ReferralRewardFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            TypefacedTextView messageText,
            ProgressBar progressBar,
            RecyclerView rewardList,
            SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.rewardList = rewardList;
        this.swipeContainer = swipeContainer;
    }
}
