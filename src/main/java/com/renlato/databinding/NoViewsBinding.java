/*
 * Base binding exposing no view fields; its constructor only forwards component, root and local
 * field count.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NoViewsBinding extends ViewDataBinding {

    protected NoViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
