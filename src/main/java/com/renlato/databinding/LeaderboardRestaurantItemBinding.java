/*
 * Holds the views of the leaderboard restaurant item layout and declares the two variables that
 * layout binds: a listing and its position. Callers get an instance from either inflate method.
 * Both inflate R.layout.leaderboard_restaurant_item through ViewDataBinding.inflateInternal and
 * cast the result to this type. A concrete subclass supplies the variable setters and the binding
 * logic. The constructor only stores the view references it is handed, so each public view field
 * is fixed once the binding is built.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.LeaderboardListingData;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class LeaderboardRestaurantItemBinding extends ViewDataBinding {

    /**
     * Left unassigned in this class; setPosition and setListingData are the declared way to supply
     * both values.
     */
    protected Integer position;
    protected LeaderboardListingData listingData;
    public final TypefacedTextView textView;
    public final TypefacedTextView textView13;
    public final CardView cardView;
    public final View divider1;
    public final Group group;
    public final View divider2;
    public final TypefacedTextView textView3;
    public final RecyclerView list;
    public final Barrier barrier;
    public final CardView innerCardView;
    public final ConstraintLayout container;
    public final TypefacedTextView textView4;
    public final ImageView imageView2;
    public final TypefacedTextView tvCuisine;
    public final TypefacedTextView tvName;
    public final CustomImageView image_icon;
    public final Guideline guideline;
    public final TypefacedTextView tvText;
    public final TypefacedTextView tvType;
    public final TypefacedTextView tvTitle;
    public final TypefacedTextView tvSubtitle;

    /**
     * Receives every view already found in the inflated layout and forwards the binding component,
     * the root and the count of observed local fields to ViewDataBinding. It does no lookup of its
     * own, so the argument order must match the field each view belongs in.
     */
    protected LeaderboardRestaurantItemBinding(Object bindingComponent, View view, int localFieldCount, TypefacedTextView textView, TypefacedTextView textView13, CardView cardView, View divider1, Group group, View divider2, TypefacedTextView textView3, RecyclerView list, Barrier barrier, CardView innerCardView, ConstraintLayout container, TypefacedTextView textView4, ImageView imageView2, TypefacedTextView tvCuisine, TypefacedTextView tvName, CustomImageView image_icon, Guideline guideline, TypefacedTextView tvText, TypefacedTextView tvType, TypefacedTextView tvTitle, TypefacedTextView tvSubtitle) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
        this.textView13 = textView13;
        this.cardView = cardView;
        this.divider1 = divider1;
        this.group = group;
        this.divider2 = divider2;
        this.textView3 = textView3;
        this.list = list;
        this.barrier = barrier;
        this.innerCardView = innerCardView;
        this.container = container;
        this.textView4 = textView4;
        this.imageView2 = imageView2;
        this.tvCuisine = tvCuisine;
        this.tvName = tvName;
        this.image_icon = image_icon;
        this.guideline = guideline;
        this.tvText = tvText;
        this.tvType = tvType;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public static LeaderboardRestaurantItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The default component is fetched and handed to the overload below.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with the given binding component. The cast succeeds only if data binding maps this
     * layout to a subclass of this type. attachToParent decides whether the root is added to
     * viewGroup or only uses it for layout parameters.
     */
    public static LeaderboardRestaurantItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (LeaderboardRestaurantItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.leaderboard_restaurant_item, viewGroup, attachToParent, obj);
    }

    /**
     * Abstract; the concrete binding decides how the listing reaches the views.
     */
    public abstract void setListingData(LeaderboardListingData leaderboardListingData);

    public abstract void setPosition(Integer num);
}
