/*
 * Exposes a screen with two lists, each paired with a progress bar, plus the binding of an
 * included header layout, and inflates R.layout.buffet_list_layout with no parent. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, the shorter one supplying the default binding
 * component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class BuffetListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Binding of the included header layout, reached through this field rather than as a single
     * view; its own views hang off it.
     */
    public final ProfileHeaderBinding2 sectionBinding;
    // views
    public final ConstraintLayout container;
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final ProgressBar topProgress;
    public final ProgressBar bottomProgress;

    protected BuffetListBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , RecyclerView topList
        , ProfileHeaderBinding2 sectionBinding
        , RecyclerView bottomList
        , ProgressBar topProgress
        , ProgressBar bottomProgress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.topList = topList;
        this.sectionBinding = sectionBinding;
        this.bottomList = bottomList;
        this.topProgress = topProgress;
        this.bottomProgress = bottomProgress;
    }

    public static BuffetListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The null parent means the returned root is attached to nothing and its root layout_
     * attributes are not resolved; the caller places it in a container.
     */
    public static BuffetListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (BuffetListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.buffet_list_layout
            , null, false, bindingComponent);
    }
}
