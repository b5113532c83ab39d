/*
 * Binds a large restaurant detail screen. It covers hero and logo images; texts for title,
 * address, rating, price, time and phone; recyclers for deals, photos, menu and reviews; three
 * included sub-bindings; and several groups, barriers and guidelines. Three abstract setters leave
 * favorite, selected and click-listener handling to a concrete subclass. The protected fields
 * mIsFavorite, mIsSelected and mOnClickListener are declared alongside those setters but are not
 * touched here. setShowDateTimePax is the one concrete behavior, switching the visibility of the
 * first Group. Every view field is final and set once in the constructor.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.PagerIndicatorFastfoodView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class RestaurantDetailBinding3 extends ViewDataBinding {

    /**
     * Defaults to false. Nothing in this class reads or writes it, so only code outside it, such
     * as a subclass, can change it.
     */
    protected boolean mIsFavorite;

    protected boolean mIsSelected;

    /**
     * Starts null. This class attaches no listener to any view itself.
     */
    protected View.OnClickListener mOnClickListener;

    public final TypefacedTextView title;

    public final ImageView icon;

    public final TypefacedTextView subtitle;

    public final TypefacedTextView priceText;

    public final LinearLayout headerRow;

    public final TypefacedTextView addressText;

    public final View divider;

    public final View datePaxBgView;

    public final Group group;

    public final TypefacedTextView ratingText;

    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    public final NestedScrollView scrollView;

    public final RecyclerView dealsRV;

    public final Barrier barrierMiddle;

    public final ConstraintLayout rootLayout;

    public final Guideline guideline;

    public final TypefacedTextView descText;

    public final TypefacedTextView timeText;

    public final TypefacedTextView tagText;

    public final View dividerTwo;

    public final LinearLayout tagsContainer;

    public final TypefacedTextView labelText;

    public final PagerIndicatorFastfoodView pagerIndicator;

    public final FrameLayout frameContainer;

    /**
     * includeHeader, includeFooter and includeActionBar hold the bindings of included layouts, so
     * the views inside those layouts are reached through these objects rather than through fields
     * of this class.
     */
    public final DividerLayoutBinding includeHeader;

    public final TypefacedTextView countText;

    public final ConstraintLayout detailsLayout;

    public final ListItemDetailBinding includeFooter;

    public final TypefacedTextView linkText;

    public final TypefacedTextView phoneText;

    public final Group groupTwo;

    public final RecyclerView photosRecycler;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final CustomImageView heroImage;

    public final TypefacedTextView heroCaption;

    public final ProgressBar progress;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final RecyclerView menuRecycler;

    public final Barrier barrierEnd;

    public final Barrier barrierStart;

    public final ConstraintLayout headerLayout;

    public final ImageView badgeIcon;

    public final ConstraintLayout priceLayout;

    public final RecyclerView reviewsRecycler;

    public final Guideline edgeGuideline;

    public final CustomImageView logoImage;

    public final TypefacedTextView logoText;

    public final LinearLayout actionRow;

    public final Group groupThree;

    public final CardDetailsBinding includeActionBar;

    public final TypefacedTextView closeLabel;


    /**
     * Parameters arrive in the same order as the fields are declared. For example, the three Group
     * arguments become group, groupTwo and groupThree. The five Barriers become barrierTop,
     * barrierBottom, barrierMiddle, barrierEnd and barrierStart. The four RecyclerViews become
     * dealsRV, photosRecycler, menuRecycler and reviewsRecycler. Same-typed neighbours, such as
     * the fifteen TypefacedTextViews, would still compile if swapped, binding the wrong views.
     */
    protected RestaurantDetailBinding3(Object obj, View view, int i2, TypefacedTextView typefacedTextView, ImageView imageView, TypefacedTextView typefacedTextView2, TypefacedTextView typefacedTextView3, LinearLayout linearLayout, TypefacedTextView typefacedTextView4, View view2, View view3, Group group, TypefacedTextView typefacedTextView5, Barrier barrier, Barrier barrier2, NestedScrollView nestedScrollView, RecyclerView recyclerView, Barrier barrier3, ConstraintLayout constraintLayout, Guideline guideline, TypefacedTextView typefacedTextView6, TypefacedTextView typefacedTextView7, TypefacedTextView typefacedTextView8, View view4, LinearLayout linearLayout2, TypefacedTextView typefacedTextView9, PagerIndicatorFastfoodView pagerIndicatorFastfoodView, FrameLayout frameLayout, DividerLayoutBinding detailHeaderBinding, TypefacedTextView typefacedTextView10, ConstraintLayout constraintLayout2, ListItemDetailBinding detailFooterBinding, TypefacedTextView typefacedTextView11, TypefacedTextView typefacedTextView12, Group group2, RecyclerView recyclerView2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CustomImageView customImageView, TypefacedTextView typefacedTextView13, ProgressBar progressBar, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView3, Barrier barrier4, Barrier barrier5, ConstraintLayout constraintLayout5, ImageView imageView2, ConstraintLayout constraintLayout6, RecyclerView recyclerView4, Guideline guideline2, CustomImageView customImageView2, TypefacedTextView typefacedTextView14, LinearLayout linearLayout5, Group group3, CardDetailsBinding detailActionBarBinding, TypefacedTextView typefacedTextView15) {
        super(obj, view, i2);
        this.title = typefacedTextView;
        this.icon = imageView;
        this.subtitle = typefacedTextView2;
        this.priceText = typefacedTextView3;
        this.headerRow = linearLayout;
        this.addressText = typefacedTextView4;
        this.divider = view2;
        this.datePaxBgView = view3;
        this.group = group;
        this.ratingText = typefacedTextView5;
        this.barrierTop = barrier;
        this.barrierBottom = barrier2;
        this.scrollView = nestedScrollView;
        this.dealsRV = recyclerView;
        this.barrierMiddle = barrier3;
        this.rootLayout = constraintLayout;
        this.guideline = guideline;
        this.descText = typefacedTextView6;
        this.timeText = typefacedTextView7;
        this.tagText = typefacedTextView8;
        this.dividerTwo = view4;
        this.tagsContainer = linearLayout2;
        this.labelText = typefacedTextView9;
        this.pagerIndicator = pagerIndicatorFastfoodView;
        this.frameContainer = frameLayout;
        this.includeHeader = detailHeaderBinding;
        this.countText = typefacedTextView10;
        this.detailsLayout = constraintLayout2;
        this.includeFooter = detailFooterBinding;
        this.linkText = typefacedTextView11;
        this.phoneText = typefacedTextView12;
        this.groupTwo = group2;
        this.photosRecycler = recyclerView2;
        this.contentLayout = constraintLayout3;
        this.bottomLayout = constraintLayout4;
        this.heroImage = customImageView;
        this.heroCaption = typefacedTextView13;
        this.progress = progressBar;
        this.leftColumn = linearLayout3;
        this.rightColumn = linearLayout4;
        this.menuRecycler = recyclerView3;
        this.barrierEnd = barrier4;
        this.barrierStart = barrier5;
        this.headerLayout = constraintLayout5;
        this.badgeIcon = imageView2;
        this.priceLayout = constraintLayout6;
        this.reviewsRecycler = recyclerView4;
        this.edgeGuideline = guideline2;
        this.logoImage = customImageView2;
        this.logoText = typefacedTextView14;
        this.actionRow = linearLayout5;
        this.groupThree = group3;
        this.includeActionBar = detailActionBarBinding;
        this.closeLabel = typefacedTextView15;
    }

    /**
     * Abstract: each concrete binding decides how the value reaches the views. Nothing here copies
     * it into mIsFavorite.
     */
    public abstract void setFavorite(boolean z);

    /**
     * Abstract like setFavorite. How the listener is used, and whether it lands in
     * mOnClickListener, is up to the implementing class.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Also abstract, and the base class keeps no link between this setter and mIsSelected.
     */
    public abstract void setSelected(boolean z);

    /**
     * Shows or hides the date, time and pax row.
     */
    public void setShowDateTimePax(boolean show) {
        // Uses GONE rather than INVISIBLE, so the grouped views also give up their space and
        // constraints pointing at them collapse. Only group is affected, not groupTwo or
        // groupThree. For example, passing false hides every view referenced by group.
        group.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
