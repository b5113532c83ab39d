/*
 * Abstract base holding a root ConstraintLayout with title and subtitle texts, plus a protected
 * PrimeData slot for subclasses to fill.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.model.PrimeData;
import com.seltafen.zenvovio.view.TypefacedTextView;

@SuppressWarnings("all")
public abstract class PrimeInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The constructor does not set this, so it stays null until a subclass assigns it, and because
     * it is not final it can be replaced later.
     */
    protected PrimeData primeData;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final TypefacedTextView titleText;

    protected PrimeInfoBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               ConstraintLayout rootLayout,
                               TypefacedTextView titleText,
                               TypefacedTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
