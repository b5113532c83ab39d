/*
 * Wraps a layout whose only exposed view is a TypefacedCheckBox, handed in by a subclass
 * constructor and kept in a public final field.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedCheckBox;

public abstract class CheckBoxItemBinding extends ViewDataBinding {

	public final TypefacedCheckBox checkBox;

	protected CheckBoxItemBinding(
			Object obj, View view, int i, TypefacedCheckBox typefacedCheckBox) {
		super(obj, view, i);
		this.checkBox = typefacedCheckBox;
	}
}
