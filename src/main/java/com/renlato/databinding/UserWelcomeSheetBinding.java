/*
 * Holds the six views of a sheet with an icon, a title, a message, a list, a divider and an action
 * text, and inflates its layout detached from any parent. The one-argument inflate supplies the
 * default component, and the two-argument one does the inflation and casts the result.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class UserWelcomeSheetBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final TypefacedTextView actionText;
    public final ImageView icon;
    public final RecyclerView list;
    public final TypefacedTextView messageText;
    public final View divider;
    public final TypefacedTextView titleText;

    /**
     * Parameter order differs from field order. titleText, messageText and actionText share a
     * type, so a subclass must pass them in exactly this sequence.
     */
    protected UserWelcomeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , View divider
        , RecyclerView list
        , TypefacedTextView titleText
        , TypefacedTextView messageText
        , TypefacedTextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.list = list;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    public static UserWelcomeSheetBinding inflate(LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UserWelcomeSheetBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns the root unattached. The cast succeeds
        // only if the layout's generated binding extends this class.
        return ((UserWelcomeSheetBinding)inflateInternal(inflater, R.layout.card_user_welcome_sheet, null, false, component));
    }

}
