package com.renlato.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

/**
 * Pairs a title with a LinearLayout. Child views are expected to be added to the container at
 * runtime.
 */
public abstract class SimpleTextContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TypefacedTextView titleText;

    protected SimpleTextContainerBinding(Object bindingComponent, View root, int localFieldCount, TypefacedTextView titleText, LinearLayout container) {

        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.container = container;

    }

}
