/*
 * Holds the seven views of a collapsible header layout as final fields, each assigned once from
 * the protected constructor's arguments. These are two images, three text views, a header view and
 * a CollapsibleToolbar. There is no inflate helper, so a concrete subclass must map the views and
 * pass them in.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class CollapsibleHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final android.widget.ImageView profileImage;
    @NonNull
    public final com.seltafen.zenvovio.view.TypefacedTextView nameText;
    @NonNull
    public final TypefacedTextView emailText;
    @NonNull
    public final TypefacedTextView phoneText;
    @NonNull
    public final com.seltafen.zenvovio.view.CircleImageView avatarImage;
    @NonNull
    public final com.seltafen.zenvovio.util.CollapsibleToolbar collapsibleToolbar;

    /**
     * Arguments are stored in the order given. Views of the same type, such as the three text
     * views, would be swapped silently if a subclass passed them out of order, because no cast
     * would fail.
     */
    protected CollapsibleHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            View headerView, android.widget.ImageView profileImage, com.seltafen.zenvovio.view.TypefacedTextView nameText,
            TypefacedTextView emailText, TypefacedTextView phoneText, com.seltafen.zenvovio.view.CircleImageView avatarImage,
            com.seltafen.zenvovio.util.CollapsibleToolbar collapsibleToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.collapsibleToolbar = collapsibleToolbar;
    }
}
