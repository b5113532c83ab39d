/*
 * Abstract binding base for the payment_mode_row_item layout. It holds final references to that
 * layout's views, which a concrete subclass passes once to the constructor. The static inflate
 * overloads inflate that layout through inflateInternal and cast the resulting binding to this
 * type. The short overload supplies DataBindingUtil's default component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedCheckBox;
import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PaymentModeRowItemBinding extends ViewDataBinding {
	public final ImageView iconView;

	public final TypefacedCheckBox checkBox;

	public final CustomImageView customImageView;

	public final TypefacedEditText editText;

	public final Group contentGroup;

	public final TypefacedTextView titleText;

	public final Guideline startGuideline;

	public final RecyclerView recyclerView;

	public final Barrier barrier;

	public final ConstraintLayout rootLayout;

	public final TypefacedTextView subtitleText;

	public final TypefacedTextView detailText;

	public final Barrier bottomBarrier;

	public final View divider;

	public final Group footerGroup;

	public final TextView countText;

	public final Guideline endGuideline;

	public final TypefacedTextView actionText;

	public final TypefacedTextView priceText;

	/**
	 * Stores each reference exactly as given, with no null checks. _localFieldCount goes to
	 * ViewDataBinding, which sizes its table of observable listeners from it.
	 */
	protected PaymentModeRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView iconView, TypefacedCheckBox checkBox, CustomImageView customImageView,
			TypefacedEditText editText, Group contentGroup, TypefacedTextView titleText,
			Guideline startGuideline, RecyclerView recyclerView, Barrier barrier,
			ConstraintLayout rootLayout, TypefacedTextView subtitleText,
			TypefacedTextView detailText, Barrier bottomBarrier, View divider, Group footerGroup,
			TextView countText, Guideline endGuideline, TypefacedTextView actionText,
			TypefacedTextView priceText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconView = iconView;
		this.checkBox = checkBox;
		this.customImageView = customImageView;
		this.editText = editText;
		this.contentGroup = contentGroup;
		this.titleText = titleText;
		this.startGuideline = startGuideline;
		this.recyclerView = recyclerView;
		this.barrier = barrier;
		this.rootLayout = rootLayout;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.bottomBarrier = bottomBarrier;
		this.divider = divider;
		this.footerGroup = footerGroup;
		this.countText = countText;
		this.endGuideline = endGuideline;
		this.actionText = actionText;
		this.priceText = priceText;
	}

	/**
	 * attachToRoot follows LayoutInflater: when true, the row is added to root; when false, root
	 * only supplies layout params. getDefaultComponent returns null unless one has been set.
	 */
	public static PaymentModeRowItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Runs before delegating with the default component; callers of the four-argument overload skip
		// this call.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * component is passed through unchanged. The cast throws ClassCastException if the binding
	 * created for this layout is not a PaymentModeRowItemBinding.
	 */
	public static PaymentModeRowItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (PaymentModeRowItemBinding) inflateInternal(inflater, R.layout.payment_mode_row_item, root, attachToRoot, component);
	}
}
