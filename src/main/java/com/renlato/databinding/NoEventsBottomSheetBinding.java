/*
 * Abstract binding for the no_events_bottom_sheet layout that exposes its two icons, title,
 * message and illustration views; a subclass supplies them through the protected constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class NoEventsBottomSheetBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final TypefacedTextView titleText;
    public final TypefacedTextView messageText;
    public final ImageView illustrationImage;

    /**
     * Each view is stored unchanged in its public final field, so callers reach the views
     * directly.
     */
    protected NoEventsBottomSheetBinding(Object obj, View root, int localFieldCount,
                                        ImageView icon,
                                        ImageView secondaryIcon,
                                        TypefacedTextView titleText,
                                        TypefacedTextView messageText,
                                        ImageView illustrationImage
    ) {
        super(obj, root, localFieldCount);

        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.titleText = titleText;
        this.messageText = messageText;
        this.illustrationImage = illustrationImage;

    }

    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    public static NoEventsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static NoEventsBottomSheetBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to its container itself. The cast requires the layout to resolve to a
        // NoEventsBottomSheetBinding subclass.
        return (NoEventsBottomSheetBinding) inflateInternal(inflater, R.layout.no_events_bottom_sheet, null, false, obj);
    }

}
