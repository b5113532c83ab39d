/*
 * Holds a progress bar and a frame container next to the bindings of two nested layouts. Callers
 * reach those layouts' views through simpleTextContainer and profileHeader rather than through
 * direct fields. The protected constructor is the only way these fields get filled.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressOverlayBinding extends ViewDataBinding {

    @NonNull
    public final SimpleTextContainerBinding simpleTextContainer;
    @NonNull
    public final ProfileHeaderBinding2 profileHeader;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;

    protected AbstractProgressOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SimpleTextContainerBinding simpleTextContainer, ProfileHeaderBinding2 profileHeader
            , FrameLayout container, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleTextContainer = simpleTextContainer;
        this.profileHeader = profileHeader;
        this.container = container;
        this.progressBar = progressBar;
    }
}
