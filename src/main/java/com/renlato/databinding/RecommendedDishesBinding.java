/*
 * Abstract base that keeps one text view from the recommended_dishes layout. Its static inflate()
 * overloads inflate that layout through inflateInternal and cast the result to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class RecommendedDishesBinding extends ViewDataBinding {
	
	public final TypefacedTextView
	dishName;
	
	protected RecommendedDishesBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TypefacedTextView dishName
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dishName = dishName;
	}
	
	public static RecommendedDishesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Same path as the four-argument form, using DataBindingUtil.getDefaultComponent() as the component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	/**
	 * The cast assumes the binding created for R.layout.recommended_dishes extends this class; any
	 * other binding type throws ClassCastException.
	 */
	public static RecommendedDishesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
		return ((RecommendedDishesBinding) inflateInternal(inflater, R.layout.recommended_dishes, root, attachToRoot, component));
	}
}
