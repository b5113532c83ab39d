/*
 * Exposes ten views as public final fields: three RecyclerViews, four titles, a divider, a
 * NestedScrollView and a ConstraintLayout. A subclass supplies them through the protected
 * constructor after locating them in its layout, and the class adds no binding logic of its own.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * This class provides Data Binding utility.
 *
 */
public abstract class ScrollableListBinding extends ViewDataBinding {
    public final RecyclerView primaryList;
	public final TypefacedTextView primaryTitle;
	public final NestedScrollView scrollContainer;
	public final ConstraintLayout listLayout;
	public final TypefacedTextView secondaryTitle;
	public final RecyclerView secondaryList;
	public final TypefacedTextView tertiaryTitle;
	public final View listDivider;
	public final RecyclerView tertiaryList;
	public final TypefacedTextView quaternaryTitle;
	
	/**
	 * A subclass must pass views in exactly this parameter order; several share a type, so a
	 * swapped pair still compiles but lands in the wrong field.
	 */
	protected ScrollableListBinding(Object bindingComponent, View rootView, int localFieldCount,
							final RecyclerView primaryList, final TypefacedTextView primaryTitle, final NestedScrollView scrollContainer, final ConstraintLayout listLayout, final TypefacedTextView secondaryTitle, final RecyclerView secondaryList, final TypefacedTextView tertiaryTitle, final View listDivider, final RecyclerView tertiaryList, final TypefacedTextView quaternaryTitle) {
		// localFieldCount goes to ViewDataBinding unchanged.
		super(bindingComponent, rootView, localFieldCount);
		this.primaryList = primaryList;
		this.primaryTitle = primaryTitle;
		this.scrollContainer = scrollContainer;
		this.listLayout = listLayout;
		this.secondaryTitle = secondaryTitle;
		this.secondaryList = secondaryList;
		this.tertiaryTitle = tertiaryTitle;
		this.listDivider = listDivider;
		this.tertiaryList = tertiaryList;
		this.quaternaryTitle = quaternaryTitle;
	}

}
