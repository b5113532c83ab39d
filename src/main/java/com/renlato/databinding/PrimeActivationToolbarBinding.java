/*
 * Abstract binding base for the prime_activation_toolbar layout. It keeps a collapsing toolbar, a
 * plain toolbar and an embedded PagerIndicatorBinding, each set once by the constructor. The
 * inflate overloads inflate that layout and cast the binding to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renlato.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PrimeActivationToolbarBinding extends ViewDataBinding {
	public final CollapsingToolbarLayout collapsingToolbar;

	/**
	 * This is a binding, not a view, so the embedded layout's own views are reached through it.
	 */
	public final PagerIndicatorBinding includedBar;

	public final Toolbar toolbar;

	protected PrimeActivationToolbarBinding(Object _bindingComponent, View _root,
			int _localFieldCount, CollapsingToolbarLayout collapsingToolbar,
			PagerIndicatorBinding includedBar, Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.collapsingToolbar = collapsingToolbar;
		this.includedBar = includedBar;
		this.toolbar = toolbar;
	}

	public static PrimeActivationToolbarBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		// Runs before delegating with the default component; the four-argument overload skips it.
		return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}

	/**
	 * component is passed on unchanged, and the three-argument form supplies DataBindingUtil's
	 * default, which may be null. A binding of another type makes the cast throw
	 * ClassCastException.
	 */
	public static PrimeActivationToolbarBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, Object component) {
		return (PrimeActivationToolbarBinding) inflateInternal(inflater, R.layout.prime_activation_toolbar, root, attachToRoot, component);
	}
}
