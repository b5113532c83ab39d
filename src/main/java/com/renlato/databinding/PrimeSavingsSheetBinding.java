/*
 * Holds six views of a savings bottom sheet and inflates its layout detached from any parent: an
 * icon, header and footer texts, a RecyclerView list, a divider and a Barrier. Both factory
 * methods end in inflateInternal with the my_prime_savings_bottom_sheet layout.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeSavingsSheetBinding extends ViewDataBinding {

	public final ImageView iconImage;
	public final View bottomDivider;
	public final RecyclerView itemList;
	public final TypefacedTextView headerText;
	public final Barrier contentBarrier;
	public final TypefacedTextView footerText;
	protected PrimeSavingsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageView iconImage, View bottomDivider, RecyclerView itemList, TypefacedTextView headerText, Barrier contentBarrier, TypefacedTextView footerText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iconImage = iconImage;
		this.bottomDivider = bottomDivider;
		this.itemList = itemList;
		this.headerText = headerText;
		this.contentBarrier = contentBarrier;
		this.footerText = footerText;
	}
	/**
	 * Fetches the default component and passes it on.
	 */
	public static PrimeSavingsSheetBinding inflate(LayoutInflater inflater) {
		return inflateWithDataBindingComponent(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * A null parent with attachToRoot false means the view is not attached and no parent layout
	 * parameters are applied. The caller must add the returned root to a container itself.
	 */
	public static PrimeSavingsSheetBinding inflateWithDataBindingComponent(LayoutInflater inflater, Object component) {
		return (PrimeSavingsSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.my_prime_savings_bottom_sheet, null, false, component);
	}
}
