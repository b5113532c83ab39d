package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds the views of fastfood_deal_item_payment_new, including one included layout held as a
 * nested binding.
 */
public abstract class FastfoodDealItemPaymentBinding extends ViewDataBinding {

    @NonNull
    public final View actionDivider;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Barrier bottomLayoutBarrier;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView continueImage;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final TypefacedTextView payBillBtn;
    @NonNull
    public final TypefacedTextView paymentTitle;
    /**
     * This field has the same name as its type. Inside this class a bare PagerIndicatorCardBinding
     * reads as the field, so static members of that type need the qualified name
     * com.renlato.databinding.PagerIndicatorCardBinding.
     */
    @NonNull
    public final PagerIndicatorCardBinding PagerIndicatorCardBinding;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TypefacedTextView paymentViewAll;

    /**
     * This constructor is still exposed because it must be called by the constructors generated in
     * subclasses.
     *
     * @param _bindingComponent        The binding component (or null).
     * @param _root                    The root view to bind against.
     * @param _localFieldCount         The number of expressions in the layout.
     * @param actionDivider            Reference to a View object in the layout.
     * @param bottomDivider            Reference to a View object in the layout.
     * @param footerDivider            Reference to a View object in the layout.
     * @param bottomLayoutBarrier      Reference to a Barrier object in the layout.
     * @param endGuide                 Reference to a Guideline object in the layout.
     * @param payBillBtn                  Reference to a TypefacedTextView object in the layout.
     * @param PagerIndicatorCardBinding Reference to an included PagerIndicatorCardBinding in the layout.
     * @param paymentTitle                Reference to a TypefacedTextView object in the layout.
     * @param paymentViewAll             Reference to a TypefacedTextView object in the layout.
     * @param startGuide               Reference to a Guideline object in the layout.
     * @param shadowView               Reference to a View object in the layout.
     * @param container                Reference to a ConstraintLayout object in the layout.
     * @param continueImage            Reference to a ImageView object in the layout.
     * @param topDivider               Reference to a View object in the layout.
     * @param separatorView            Reference to a View object in the layout.
     */
    protected FastfoodDealItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionDivider, View bottomDivider
            , View footerDivider, Barrier bottomLayoutBarrier, Guideline endGuide, TypefacedTextView payBillBtn
            , PagerIndicatorCardBinding PagerIndicatorCardBinding, TypefacedTextView paymentTitle, TypefacedTextView paymentViewAll, Guideline startGuide
            , View shadowView, ConstraintLayout container, ImageView continueImage, View topDivider, View separatorView) {
        // Subclass calls must follow this parameter order, not the field order. Six parameters are
        // plain View and two are Guideline, so swapping dividers or guides still compiles and
        // binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDivider = actionDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
        this.bottomLayoutBarrier = bottomLayoutBarrier;
        this.endGuide = endGuide;
        this.payBillBtn = payBillBtn;
        this.PagerIndicatorCardBinding = PagerIndicatorCardBinding;
        this.paymentTitle = paymentTitle;
        this.paymentViewAll = paymentViewAll;
        this.startGuide = startGuide;
        this.shadowView = shadowView;
        this.container = container;
        this.continueImage = continueImage;
        this.topDivider = topDivider;
        this.separatorView = separatorView;
    }

    @NonNull
    public static FastfoodDealItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FastfoodDealItemPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fastfood_deal_item_payment_new, root, attachToRoot, component);
    }
}
