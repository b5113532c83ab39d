/*
 * An abstract binding base that holds the four views of summary_tnc_layout (tncImage, tncDivider,
 * tncTitle and the tncList RecyclerView) as final fields set once in the constructor. The two
 * inflate() methods create a binding from that layout, either with the default binding component
 * or with one the caller passes.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class SummaryTncLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView tncImage;
    public final View tncDivider;
    public final TypefacedTextView tncTitle;
    public final RecyclerView tncList;

    protected SummaryTncLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView tncImage, View tncDivider, TypefacedTextView tncTitle, RecyclerView tncList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tncImage = tncImage;
        this.tncDivider = tncDivider;
        this.tncTitle = tncTitle;
        this.tncList = tncList;
    }

    public static SummaryTncLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static SummaryTncLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates R.layout.summary_tnc_layout and returns its binding. The cast
        // relies on that layout's binding extending this class.
        return (SummaryTncLayoutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.summary_tnc_layout, root, attachToRoot, bindingComponent);
    }
}
