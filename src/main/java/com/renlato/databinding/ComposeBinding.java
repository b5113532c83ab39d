/*
 * Holds the ComposeView of a layout for an abstract binding; a concrete subclass passes that view
 * in through the protected constructor.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeBinding extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    protected ComposeBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
