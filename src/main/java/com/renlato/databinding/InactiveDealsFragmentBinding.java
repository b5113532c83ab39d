/*
 * Exposes a layout's empty-state text, ProgressBar, container and RecyclerView as public final
 * fields, and inflates the fragment_inactive_deals layout. The three-argument inflate supplies the
 * default binding component and defers to the four-argument one. That one lets
 * ViewDataBinding.inflateInternal inflate and bind the layout before casting it to this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class InactiveDealsFragmentBinding extends ViewDataBinding {

	public final LinearLayout container;

	public final RecyclerView rvInactivedealList;

	public final TypefacedTextView emptyText;

	public final ProgressBar progressBar;

	protected InactiveDealsFragmentBinding(
			Object obj,
			View view,
			int i,
			TypefacedTextView typefacedTextView,
			ProgressBar progressBar,
			LinearLayout linearLayout,
			RecyclerView recyclerView) {
		super(obj, view, i);
		this.emptyText = typefacedTextView;
		this.progressBar = progressBar;
		this.container = linearLayout;
		this.rvInactivedealList = recyclerView;
	}

	/**
	 * Overload that passes the default binding component. z is forwarded as the attach-to-parent flag.
	 */
	public static InactiveDealsFragmentBinding inflate(
			LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
		return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	public static InactiveDealsFragmentBinding inflate(
			LayoutInflater layoutInflater,
			ViewGroup viewGroup,
			boolean z,
			Object obj) {
		// obj is passed through as the binding component; the cast only succeeds when the binding
		// produced for this layout is an InactiveDealsFragmentBinding.
		return (InactiveDealsFragmentBinding)
				ViewDataBinding.inflateInternal(
						layoutInflater, R.layout.fragment_inactive_deals, viewGroup, z, obj);
	}
}
