/*
 * Holds a title and a message text view, an icon ImageView, a ProgressBar and the root
 * ConstraintLayout, all supplied by a subclass. No rebinding logic or inflate method is defined
 * here.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ProgressImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TypefacedTextView messageText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TypefacedTextView titleText;

    /**
     * Parameter order differs from field order: titleText comes first and messageText last. Both
     * are TypefacedTextView, so swapping them would compile and attach the wrong view.
     */
    protected ProgressImageBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TypefacedTextView titleText, @NonNull ImageView iconImage, @NonNull ProgressBar loadingBar, @NonNull ConstraintLayout rootLayout, @NonNull TypefacedTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
