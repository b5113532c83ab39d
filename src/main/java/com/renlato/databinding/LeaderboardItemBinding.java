/*
 * Shows one leaderboard entry from a LeaderboardListingData: name, location, image, city rank text
 * and icon, rating with a tinted background, review count, a badge chip, a been-there marker and a
 * famous-for group. setListingData stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits, derives every display value in one pass, then writes
 * them all to the views together. position is stored but no binding reads it.
 */
package com.renlato.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.model.LeaderboardListingData;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.util.ArrayList;

public class LeaderboardItemBinding extends LeaderboardRestaurantItemBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap;
	static {
		// Slots 12 to 20 hold views found by id. Slots 0 to 11 are not listed, so mapBindings
		// locates them by their binding tags.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.restaurant_image_guideline, 12);
		viewIdMap.put(R.id.image_container, 13);
		viewIdMap.put(R.id.image_barrier, 14);
		viewIdMap.put(R.id.collapseDivider, 15);
		viewIdMap.put(R.id.collapsed_items, 16);
		viewIdMap.put(R.id.infoParent, 17);
		viewIdMap.put(R.id.divider, 18);
		viewIdMap.put(R.id.write_review_btn, 19);
		viewIdMap.put(R.id.book_now_btn, 20);
	}

	private long dirtyFlags = -1L;

	public LeaderboardItemBinding(DataBindingComponent bindingComponent, View root) {
		// 21 is the size of the binding array, indexes 0 to 20.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
	}
	@Override
	public void setListingData(LeaderboardListingData listingData) {
		this.listingData = listingData;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		// Id 10 is the same id that setVariable routes to this setter.
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public void setPosition(Integer position) {
		// Sets no dirty bit and requests no rebind, and executeBindings never reads position, so
		// the views are left unchanged.
		this.position = position;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The field is read once, so the whole pass works on a single item even if setListingData
		// runs meanwhile.
		LeaderboardListingData listingData = this.listingData;

		// 0x1: listingData changed, 0x4: full rebind; higher bits record which branch was taken
		long listingDataDirtyFlags = dirtyFlags & 0x5L;
		String listingDataCityRankStr;
		String listingDataRatingStr;
		Integer listingDataRatingBgColor;
		LeaderboardListingData.Badge listingDataBadge;
		Drawable listingDataRestaurantRankDrawable;
		Integer listingDataBadgeBackgroundColor;
		Drawable listingDataBadgeDrawable;
		ArrayList<String> listingDataFamous_for;
		String listingDataRestaurant_image;
		String listingDataReviewsStr;
		String listingDataRestaurantNameTrim;
		String listingDataLocationTrim;
		Spanned listingDataBadgeTextHtml;
		boolean listingDataHasBadge;
		boolean listingDataHasFamousFor;
		int listingDataBeen_thereVisibility;
		int listingDataRestaurantRankVisibility;

		if (listingDataDirtyFlags != 0) {
			String listingDataRestaurant_name;
			boolean listingDataBeen_there;
			String listingDataLocation;
			String listingDataBadgeText;
			int listingDataCity_rank;
			// A null item leaves every value null, false or 0. That later hides the badge, the
			// famous-for group and the been-there marker, and keeps the rank icon visible, since
			// rank 0 is not above 99.
			if (listingData != null) {
				listingDataRestaurant_name = listingData.getRestaurant_name();
				listingDataCityRankStr = listingData.cityRankStr(true);
				listingDataRatingStr = listingData.ratingStr();
				// Each colour or drawable accessor is handed the view it will style.
				listingDataRatingBgColor = listingData.ratingBgColor(this.textView);
				listingDataBadge = listingData.getBadge();
				listingDataRestaurantRankDrawable = listingData.restaurantRankDrawable(this.imageView2);
				listingDataBadgeBackgroundColor = listingData.badgeBackgroundColor(this.tvName);
				listingDataBeen_there = listingData.getBeen_there();
				listingDataLocation = listingData.getLocation();
				listingDataBadgeText = listingData.badgeText();
				listingDataRestaurant_image = listingData.getRestaurant_image();
				listingDataReviewsStr = listingData.reviewsStr();
				listingDataBadgeDrawable = listingData.badgeDrawable(this.tvName);
				listingDataFamous_for = listingData.getFamous_for();
				listingDataCity_rank = listingData.getCity_rank();
			}
			else {
				listingDataRestaurant_name = null;
				listingDataCityRankStr = null;
				listingDataBadgeBackgroundColor = null;
				listingDataBadgeDrawable = null;
				listingDataFamous_for = null;
				listingDataRatingBgColor = null;
				listingDataRestaurantRankDrawable = null;
				listingDataRatingStr = null;
				listingDataBadge = null;
				listingDataLocation = null;
				listingDataBadgeText = null;
				listingDataRestaurant_image = null;
				listingDataReviewsStr = null;
				listingDataCity_rank = 0;
				listingDataBeen_there = false;
			}
			if (listingDataDirtyFlags != 0) {
				dirtyFlags |= listingDataBeen_there ? 0x400L : 0x200L;
			}
			// Surrounding whitespace is trimmed. Null stays null, which empties the TextView.
			listingDataRestaurantNameTrim = listingDataRestaurant_name != null ? listingDataRestaurant_name.trim() : null;
			listingDataHasBadge = listingDataBadge != null;
			listingDataBeen_thereVisibility = listingDataBeen_there ? View.VISIBLE : View.GONE;
			// The badge text is parsed as HTML, so its markup shows as styled spans in tvName.
			listingDataBadgeTextHtml = listingDataBadgeText != null ? Html.fromHtml(listingDataBadgeText) : null;
			listingDataHasFamousFor = listingDataFamous_for != null;
			// Above 99 the rank icon becomes INVISIBLE and keeps its space: rank 100 hides it,
			// rank 99 shows it.
			boolean listingDataCity_rankAbove99 = listingDataCity_rank > 99;
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= listingDataHasBadge ? 0x40L : 0x20L;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= listingDataHasFamousFor ? 0x100L : 0x80L;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= listingDataCity_rankAbove99 ? 0x4000L : 0x2000L;
			}
			listingDataLocationTrim = listingDataLocation != null ? listingDataLocation.trim() : null;
			listingDataRestaurantRankVisibility = listingDataCity_rankAbove99 ? View.INVISIBLE : View.VISIBLE;
		}
		else {
			listingDataLocationTrim = null;
			listingDataRatingStr = null;
			listingDataRestaurantNameTrim = null;
			listingDataCityRankStr = null;
			listingDataBadgeBackgroundColor = null;
			listingDataBadgeDrawable = null;
			listingDataFamous_for = null;
			listingDataRatingBgColor = null;
			listingDataRestaurantRankDrawable = null;
			listingDataBadge = null;
			listingDataBadgeTextHtml = null;
			listingDataRestaurant_image = null;
			listingDataReviewsStr = null;
			// These placeholder values are never applied, because the view block at the end runs
			// only when bit 0x1 or 0x4 is set.
			listingDataRestaurantRankVisibility = 0;
			listingDataBeen_thereVisibility = 0;
			listingDataHasBadge = false;
			listingDataHasFamousFor = false;
		}

		// True only for a non-null list with at least one entry. Three entries show divider2 and
		// group; an empty list sets both to GONE.
		boolean listingDataFamous_forNotEmpty = (dirtyFlags & 0x100L) != 0
				&& (listingDataFamous_for != null ? listingDataFamous_for.size() : 0) > 0;
		boolean listingDataBadgeTextNotEmpty;
		if ((dirtyFlags & 0x40L) != 0) {
			// Text is checked only when a badge exists. A badge with null or empty text still
			// hides tvName.
			listingDataBadgeTextNotEmpty = !StringUtils.isNullOrEmpty(listingDataBadge != null ? listingDataBadge.getText() : null);
		}
		else {
			listingDataBadgeTextNotEmpty = false;
		}

		long bindDirtyFlags = dirtyFlags & 0x5L;
		int listingDataFamous_forVisibility;
		int listingDataBadgeVisibility;
		if (bindDirtyFlags != 0) {
			if (!listingDataHasBadge) {
				listingDataBadgeTextNotEmpty = false;
			}
			if (!listingDataHasFamousFor) {
				listingDataFamous_forNotEmpty = false;
			}
			if (bindDirtyFlags != 0) {
				dirtyFlags |= listingDataBadgeTextNotEmpty ? 0x10L : 0x8L;
			}
			if ((dirtyFlags & 0x5L) != 0) {
				dirtyFlags |= listingDataFamous_forNotEmpty ? 0x1000L : 0x800L;
			}
			listingDataFamous_forVisibility = listingDataFamous_forNotEmpty ? View.VISIBLE : View.GONE;
			// The badge shows only when a badge exists and its getText() is non-empty. The
			// displayed text comes from badgeText(), a separate accessor.
			listingDataBadgeVisibility = listingDataBadgeTextNotEmpty ? View.VISIBLE : View.GONE;
		}
		else {
			listingDataFamous_forVisibility = 0;
			listingDataBadgeVisibility = 0;
		}

		// Every view is written whenever the item changed or a full rebind was asked; unchanged
		// fields are not skipped.
		if ((dirtyFlags & 0x5L) != 0) {
			this.textView4.setVisibility(listingDataBeen_thereVisibility);
			this.divider2.setVisibility(listingDataFamous_forVisibility);
			this.group.setVisibility(listingDataFamous_forVisibility);
			// safeUnbox turns a null colour into 0, giving a transparent ColorDrawable background.
			ViewBindingAdapter.setBackground(this.tvName, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(listingDataBadgeBackgroundColor)));
			TextViewBindingAdapter.setDrawableStart(this.tvName, listingDataBadgeDrawable);
			TextViewBindingAdapter.setText(this.tvName, listingDataBadgeTextHtml);
			this.tvName.setVisibility(listingDataBadgeVisibility);
			ImageViewBindingAdapter.setImageDrawable(this.imageView2, listingDataRestaurantRankDrawable);
			this.imageView2.setVisibility(listingDataRestaurantRankVisibility);
			TextViewBindingAdapter.setText(this.tvCuisine, listingDataCityRankStr);
			TextViewBindingAdapter.setText(this.textView, listingDataRatingStr);
			CustomImageView.loadPlaceholderImage(this.image_icon, listingDataRestaurant_image);
			TextViewBindingAdapter.setText(this.tvText, listingDataLocationTrim);
			TextViewBindingAdapter.setText(this.tvSubtitle, listingDataRestaurantNameTrim);
			TextViewBindingAdapter.setText(this.textView3, listingDataReviewsStr);
			// setBackgroundTintList exists from API 21, so on older builds the rating keeps its
			// untinted background.
			if (ViewDataBinding.getBuildSdkInt() >= 21) {
				this.textView.setBackgroundTintList(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(listingDataRatingBgColor)));
			}
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces any pending bits with 0x4, which the 0x5 mask treats as a full rebind.
				dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	private LeaderboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, and each cast ties one to its slot.
		// Slot 0 is a CardView.
		super(bindingComponent, root, 0
			, (TypefacedTextView) bindings[8]
			, (TypefacedTextView) bindings[20]
			, (CardView) bindings[0]
			, (View) bindings[15]
			, (Group) bindings[16]
			, (View) bindings[18]
			, (TypefacedTextView) bindings[10]
			, (RecyclerView) bindings[11]
			, (Barrier) bindings[14]
			, (CardView) bindings[13]
			, (ConstraintLayout) bindings[17]
			, (TypefacedTextView) bindings[9]
			, (ImageView) bindings[1]
			, (TypefacedTextView) bindings[2]
			, (TypefacedTextView) bindings[4]
			, (CustomImageView) bindings[3]
			, (Guideline) bindings[12]
			, (TypefacedTextView) bindings[6]
			, (TypefacedTextView) bindings[5]
			, (TypefacedTextView) bindings[7]
			, (TypefacedTextView) bindings[19]
			);
		// Tags are cleared on cardView and on each view that executeBindings writes.
		this.textView4.setTag(null);
		this.cardView.setTag(null);
		this.divider2.setTag(null);
		this.group.setTag(null);
		this.tvName.setTag(null);
		this.imageView2.setTag(null);
		this.tvCuisine.setTag(null);
		this.textView.setTag(null);
		this.image_icon.setTag(null);
		this.tvText.setTag(null);
		this.tvSubtitle.setTag(null);
		this.textView3.setTag(null);

		setRootTag(root);
		// Runs last, so the first pass starts only after every field is assigned.
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (10 == variableId) {
			setListingData((LeaderboardListingData) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The item is not observed, so changes reach the views only through setListingData.
		return false;
	}
}
