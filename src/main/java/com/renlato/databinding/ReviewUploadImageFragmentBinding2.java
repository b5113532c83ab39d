/*
 * Base binding exposing one RecyclerView, imageList, with static inflate methods that build the
 * review_upload_image_fragment layout as this type.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

abstract public class ReviewUploadImageFragmentBinding2 extends ViewDataBinding {

    // views
    public final RecyclerView imageList;
    protected ReviewUploadImageFragmentBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView imageList
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageList = imageList;
    }

    public static ReviewUploadImageFragmentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ReviewUploadImageFragmentBinding2 inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and no attach, so the root view has no parent and no
        // parent-derived layout parameters until the caller adds it somewhere. The cast fails if
        // the layout's binding class does not extend this one.
        return (ReviewUploadImageFragmentBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.review_upload_image_fragment, null, false, bindingComponent);
    }
}
