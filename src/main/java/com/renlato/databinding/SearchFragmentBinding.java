/*
 * Gives typed access to the 26 views of a search screen layout: text views, two TypefacedEditText
 * inputs and two Material TextInputLayout fields, a clear icon, two Groups, a results
 * RecyclerView, a NestedScrollView and two Guidelines. It holds no variables, binding logic or
 * inflate methods. A subclass passes every view through the protected constructor, and the final
 * fields keep those views for the binding's lifetime.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedEditText;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances exist only as a subclass that supplies the views.
 */
public abstract class SearchFragmentBinding extends ViewDataBinding {

	public final TypefacedTextView titleText;
	public final TypefacedEditText searchInput;
	/**
	 * A ConstraintLayout Group: setting its visibility applies to every view it references.
	 */
	public final Group emptyGroup;
	public final TypefacedTextView emptyText;
	public final TypefacedTextView hintText;
	public final View dividerTop;
	public final View dividerBottom;
	public final ImageView clearIcon;
	public final TypefacedTextView errorText;
	public final TypefacedTextView helperText;
	public final View spacer;
	public final TypefacedTextView actionText;
	/**
	 * Guidelines only position other views and draw nothing.
	 */
	public final Guideline midGuideline;
	public final TextInputLayout inputLayout;
	public final TypefacedEditText secondInput;
	public final TextInputLayout secondInputLayout;
	public final TypefacedTextView labelText;
	public final ConstraintLayout contentLayout;
	public final ConstraintLayout footerLayout;
	public final TypefacedTextView summaryText;
	public final NestedScrollView scrollView;
	public final TypefacedTextView infoText;
	public final Guideline topGuideline;
	public final TypefacedTextView statusText;
	public final Group resultsGroup;
	public final RecyclerView resultsList;
	/**
	 * Views are matched purely by position, and many parameters share the TypefacedTextView type,
	 * so swapping two still compiles but binds the wrong views. _localFieldCount goes straight to
	 * ViewDataBinding.
	 */
	protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
		, TypefacedTextView titleText, TypefacedEditText searchInput, Group emptyGroup, TypefacedTextView emptyText, TypefacedTextView hintText, View dividerTop, View dividerBottom, ImageView clearIcon, TypefacedTextView errorText, TypefacedTextView helperText, View spacer, TypefacedTextView actionText, Guideline midGuideline, TextInputLayout inputLayout, TypefacedEditText secondInput, TextInputLayout secondInputLayout, TypefacedTextView labelText, ConstraintLayout contentLayout, ConstraintLayout footerLayout, TypefacedTextView summaryText, NestedScrollView scrollView, TypefacedTextView infoText, Guideline topGuideline, TypefacedTextView statusText, Group resultsGroup, RecyclerView resultsList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleText = titleText;
		this.searchInput = searchInput;
		this.emptyGroup = emptyGroup;
		this.emptyText = emptyText;
		this.hintText = hintText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.clearIcon = clearIcon;
		this.errorText = errorText;
		this.helperText = helperText;
		this.spacer = spacer;
		this.actionText = actionText;
		this.midGuideline = midGuideline;
		this.inputLayout = inputLayout;
		this.secondInput = secondInput;
		this.secondInputLayout = secondInputLayout;
		this.labelText = labelText;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.summaryText = summaryText;
		this.scrollView = scrollView;
		this.infoText = infoText;
		this.topGuideline = topGuideline;
		this.statusText = statusText;
		this.resultsGroup = resultsGroup;
		this.resultsList = resultsList;
	}
}
