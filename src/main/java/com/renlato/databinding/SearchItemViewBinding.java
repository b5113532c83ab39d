/*
 * Gives typed access to the 25 views of one search result row and inflates that row layout. Most
 * fields are texts, ImageView and ShapeableImageView images, and plain Views used as dividers or
 * backgrounds. The Barrier, Guideline and Group fields are ConstraintLayout helpers that position
 * or group other views. inflate fetches the default component and hands it to
 * inflateWithDataBindingComponent, which inflates new_item_search_view and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract; only a subclass built from the inflated layout is ever returned by the factories.
 */
public abstract class SearchItemViewBinding extends ViewDataBinding {

	/**
	 * Changing this Group's visibility changes every view it references at once.
	 */
	public final Group contentGroup;
	public final TypefacedTextView nameText;
	public final ImageView avatarImage;
	public final View avatarBackground;
	public final ShapeableImageView thumbnailImage;
	public final View separator;
	public final TypefacedTextView distanceTxt;
	public final View topDivider;
	public final View bottomDividerView;
	public final Barrier leftBarrier;
	/**
	 * Guidelines and Barriers draw nothing; they only anchor the constraints of other views.
	 */
	public final Guideline startGuideline;
	public final Barrier rightBarrier;
	public final TypefacedTextView ratingText;
	public final ConstraintLayout rootLayout;
	public final TypefacedTextView priceText;
	public final Guideline endGuideline;
	public final ShapeableImageView logoImage;
	public final Barrier bottomBarrier;
	public final TypefacedTextView addressText;
	public final TypefacedTextView txtName2;
	public final TypefacedTextView txtType;
	public final View highlightView;
	public final Barrier labelBarrier;
	public final TypefacedTextView badgeText;
	public final ImageView arrowImage;
	/**
	 * Views arrive by position. With eight TypefacedTextView and four Barrier parameters, a
	 * swapped pair still compiles but wires the wrong view.
	 */
	protected SearchItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, Group contentGroup, TypefacedTextView nameText, ImageView avatarImage, View avatarBackground, ShapeableImageView thumbnailImage, View separator, TypefacedTextView distanceTxt, View topDivider, View bottomDividerView, Barrier leftBarrier, Guideline startGuideline, Barrier rightBarrier, TypefacedTextView ratingText, ConstraintLayout rootLayout, TypefacedTextView priceText, Guideline endGuideline, ShapeableImageView logoImage, Barrier bottomBarrier, TypefacedTextView addressText, TypefacedTextView txtName2, TypefacedTextView txtType, View highlightView, Barrier labelBarrier, TypefacedTextView badgeText, ImageView arrowImage) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentGroup = contentGroup;
		this.nameText = nameText;
		this.avatarImage = avatarImage;
		this.avatarBackground = avatarBackground;
		this.thumbnailImage = thumbnailImage;
		this.separator = separator;
		this.distanceTxt = distanceTxt;
		this.topDivider = topDivider;
		this.bottomDividerView = bottomDividerView;
		this.leftBarrier = leftBarrier;
		this.startGuideline = startGuideline;
		this.rightBarrier = rightBarrier;
		this.ratingText = ratingText;
		this.rootLayout = rootLayout;
		this.priceText = priceText;
		this.endGuideline = endGuideline;
		this.logoImage = logoImage;
		this.bottomBarrier = bottomBarrier;
		this.addressText = addressText;
		this.txtName2 = txtName2;
		this.txtType = txtType;
		this.highlightView = highlightView;
		this.labelBarrier = labelBarrier;
		this.badgeText = badgeText;
		this.arrowImage = arrowImage;
	}
	public static SearchItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The default component is fetched and passed on.
		return inflateWithDataBindingComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * With attachToRoot false, root only supplies layout parameters and the caller must add the
	 * view. The cast relies on the binding registered for new_item_search_view extending this
	 * type.
	 */
	public static SearchItemViewBinding inflateWithDataBindingComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return (SearchItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.new_item_search_view, root, attachToRoot, component);
	}
}
