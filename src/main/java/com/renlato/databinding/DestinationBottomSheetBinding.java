/*
 * Wraps a sheet layout holding a title, a subtitle, a divider and a container, inflated detached
 * from any parent through the default or a supplied component.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class DestinationBottomSheetBinding extends androidx.databinding.ViewDataBinding {


    public final TypefacedTextView titleText;
    public final ConstraintLayout container;
    public final TypefacedTextView subtitleText;
    public final View divider;

    /**
     * The constructor takes container last although it is declared second, and subclasses must
     * follow this parameter order. titleText and subtitleText are both TypefacedTextView, so
     * swapping them compiles silently.
     */
    protected DestinationBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, TypefacedTextView titleText, TypefacedTextView subtitleText, View divider, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.container = container;
    }



    public static DestinationBottomSheetBinding inflate(LayoutInflater inflater) {
        // Forwards with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DestinationBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
        // Returns the root unattached, so the caller must add it to a window or parent itself; the
        // cast holds only if the layout's binding extends this class.
        return ((DestinationBottomSheetBinding)inflateInternal(inflater, R.layout.destination_bottom_sheet, null, false, component));
    }

}
