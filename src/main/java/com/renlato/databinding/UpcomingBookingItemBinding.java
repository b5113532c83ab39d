/*
 * Declares the typed view fields of the data binding for upcoming_booking_item and the static
 * inflate that creates one. inflate hands the layout id, the parent, the attach flag and the
 * default binding component to ViewDataBinding.inflateInternal, then casts the result to this
 * type. The class is abstract, so the object returned must be a subclass that passes the views to
 * the constructor. The base constructor stores the component, root and local field count, and this
 * constructor then copies each view parameter into its field.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.view.RoundCornerImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

/**
 * Holds 31 views of the offer detail layout. Each field is final and set once in the constructor.
 */
public abstract class UpcomingBookingItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TypefacedTextView title;
    /**
     * A ConstraintLayout Barrier takes its position from the edge of the views it references and
     * draws nothing itself.
     */
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final TypefacedTextView subtitle;
    @NonNull
    public final TypefacedTextView price;
    @NonNull
    public final TypefacedTextView oldPrice;
    @NonNull
    public final TypefacedTextView discountText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TypefacedTextView badge;
    /**
     * This field is stored apart from the _root that the base constructor receives, and nothing
     * here requires the two to be the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView reviewText;
    @NonNull
    public final TypefacedTextView billDescription;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    /**
     * A ConstraintLayout Group applies its own visibility to every view it references. A
     * visibility set directly on one of those views can therefore be overridden by the group.
     */
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final TypefacedTextView billTitle;
    @NonNull
    public final TypefacedTextView dateText;
    /**
     * Guidelines are invisible anchors for constraints. Like the other three Guideline fields,
     * this one holds no content.
     */
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final TypefacedTextView addressText;
    @NonNull
    public final ImageView logoImage;
    /**
     * Typed as RoundCornerImageView, so subclasses must pass that type here rather than a plain
     * ImageView.
     */
    @NonNull
    public final RoundCornerImageView coverImage;
    @NonNull
    public final TypefacedTextView nameText;
    @NonNull
    public final Guideline leftGuide;
    @NonNull
    public final Guideline rightGuide;
    @NonNull
    public final TypefacedTextView tagOne;
    @NonNull
    public final TypefacedTextView tagTwo;
    @NonNull
    public final View cancelDivider;
    @NonNull
    public final View separatorTwo;
    @NonNull
    public final TypefacedTextView footerText;
    @NonNull
    public final TypefacedTextView dealContainer;

    /**
     * Subclasses pass views by position in this exact order. Sixteen parameters are
     * TypefacedTextView, four are Guideline and four are plain View, so swapping two of the same
     * type still compiles. The result binds the wrong view with no error at build or run time.
     */
    protected UpcomingBookingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TypefacedTextView title
        , Barrier priceBarrier
        , TypefacedTextView subtitle
        , TypefacedTextView price
        , TypefacedTextView oldPrice
        , TypefacedTextView discountText
        , CardView cardView
        , TypefacedTextView badge
        , ConstraintLayout rootLayout
        , TypefacedTextView reviewText
        , TypefacedTextView billDescription
        , ImageView heroImage
        , View topDivider
        , View bottomDivider
        , Group detailGroup
        , TypefacedTextView billTitle
        , TypefacedTextView dateText
        , Guideline startGuide
        , Guideline endGuide
        , TypefacedTextView addressText
        , ImageView logoImage
        , RoundCornerImageView coverImage
        , TypefacedTextView nameText
        , Guideline leftGuide
        , Guideline rightGuide
        , TypefacedTextView tagOne
        , TypefacedTextView tagTwo
        , View cancelDivider
        , View separatorTwo
        , TypefacedTextView footerText
        , TypefacedTextView dealContainer
    ) {
        // @NonNull is not checked at run time. A null argument is stored as is and fails only when
        // that field is first used.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, one to one. If the parameter list is
        // reordered, these assignments must be changed to match.
        this.title = title;
        this.priceBarrier = priceBarrier;
        this.subtitle = subtitle;
        this.price = price;
        this.oldPrice = oldPrice;
        this.discountText = discountText;
        this.cardView = cardView;
        this.badge = badge;
        this.rootLayout = rootLayout;
        this.reviewText = reviewText;
        this.billDescription = billDescription;
        this.heroImage = heroImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.detailGroup = detailGroup;
        this.billTitle = billTitle;
        this.dateText = dateText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.addressText = addressText;
        this.logoImage = logoImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.leftGuide = leftGuide;
        this.rightGuide = rightGuide;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.cancelDivider = cancelDivider;
        this.separatorTwo = separatorTwo;
        this.footerText = footerText;
        this.dealContainer = dealContainer;
    }

    /**
     * root has no nullness annotation and goes straight to inflateInternal together with
     * attachToRoot.
     */
    @NonNull
    public static UpcomingBookingItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the app-wide component set through
        // DataBindingUtil.setDefaultComponent, which may be null. The cast assumes the binding
        // built for this layout is a subclass of this type; if it is not, ClassCastException is
        // thrown here.
        return (UpcomingBookingItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.upcoming_booking_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
