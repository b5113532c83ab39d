/*
 * Abstract binding base that keeps a single text view reference, set once by its constructor. It
 * also has a protected text string that subclasses can read and write.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class BaseTextBinding extends ViewDataBinding {
	public final TypefacedTextView textView;

	protected String text;

	protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
			TypefacedTextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
}
