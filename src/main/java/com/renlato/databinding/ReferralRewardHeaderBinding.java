/*
 * Wraps a header layout whose only field is headerText. The static inflate methods build the
 * layout and return its binding in one call.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class ReferralRewardHeaderBinding extends ViewDataBinding {

    public final TypefacedTextView headerText;

    protected ReferralRewardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TypefacedTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    /**
     * Delegates to the four-argument overload with the default binding component.
     */
    public static ReferralRewardHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    /**
     * Inflates R.layout.referral_reward_header_item through ViewDataBinding.inflateInternal and
     * returns the binding for it. As with LayoutInflater, the view is added to root only when
     * attachToRoot is true; otherwise root only supplies layout parameters.
     */
    public static ReferralRewardHeaderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ReferralRewardHeaderBinding>inflateInternal(inflater, R.layout.referral_reward_header_item, root, attachToRoot, bindingComponent);
    }
}
