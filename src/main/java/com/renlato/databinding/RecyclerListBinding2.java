/*
 * Holds a single RecyclerView from its layout as a public final field. The field is assigned once
 * in the protected constructor, after the base ViewDataBinding constructor has run.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class RecyclerListBinding2 extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final androidx.recyclerview.widget.RecyclerView recyclerView;

        protected RecyclerListBinding2(Object _bindingComponent,
                                   View _root,
                                   int _localFieldCount,
                                   androidx.recyclerview.widget.RecyclerView recyclerView) {
                super(_bindingComponent, _root, _localFieldCount);
                this.recyclerView = recyclerView;
        }

}
