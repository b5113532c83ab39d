/*
 * Abstract base that holds eleven view references from one dialog layout and offers static
 * inflate() factories. A subclass passes the views to the protected constructor, which stores each
 * one in a final field. The inflate() overloads inflate R.layout.prime_success_dialog_layout
 * through ViewDataBinding.inflateInternal and cast the binding it returns to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class PrimeSuccessDialogBinding extends ViewDataBinding {
	
	public final TypefacedTextView
	actionText;
	
	public final View
	bottomDivider;
	
	public final ImageView
	closeIcon;
	
	public final Guideline
	endGuide;
	
	public final ImageView
	icon;
	
	public final View
	middleDivider;
	
	public final TypefacedTextView
	messageText;
	
	public final Guideline
	startGuide;
	
	public final TypefacedTextView
	subText;
	
	public final View
	topDivider;
	
	public final TypefacedTextView
	titleText;
	
	/**
	 * Parameter order differs from field order (closeIcon is second and icon ninth), so a subclass
	 * must pass each view in the position of its parameter name, not in declaration order.
	 */
	protected PrimeSuccessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TypefacedTextView actionText
			, ImageView closeIcon
			, View bottomDivider
			, TypefacedTextView messageText
			, Guideline endGuide
			, View middleDivider
			, Guideline startGuide
			, View topDivider
			, ImageView icon
			, TypefacedTextView subText
			, TypefacedTextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionText = actionText;
		this.bottomDivider = bottomDivider;
		this.closeIcon = closeIcon;
		this.endGuide = endGuide;
		this.icon = icon;
		this.middleDivider = middleDivider;
		this.messageText = messageText;
		this.startGuide = startGuide;
		this.subText = subText;
		this.topDivider = topDivider;
		this.titleText = titleText;
	}
	
	public static PrimeSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// DataBindingUtil.getDefaultComponent() runs first, then the four-argument form is called with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * The cast works only if the binding created for this layout is a subclass of this type;
	 * otherwise ClassCastException is thrown here.
	 */
	public static PrimeSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ((PrimeSuccessDialogBinding) inflateInternal(inflater, R.layout.prime_success_dialog_layout, root, attachToRoot, component));
	}
}
