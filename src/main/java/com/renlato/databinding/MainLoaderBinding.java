/*
 * Abstract base for bindings of the main_loader layout. It holds a barrier, five text views and
 * four image views as final fields, and offers static helpers that inflate the layout without a
 * parent.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class MainLoaderBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.Barrier barrier;

    public final com.seltafen.zenvovio.view.TypefacedTextView firstText;

    public final com.seltafen.zenvovio.view.TypefacedTextView secondText;

    public final com.seltafen.zenvovio.view.TypefacedTextView thirdText;

    public final com.seltafen.zenvovio.view.TypefacedTextView fourthText;

    public final android.widget.ImageView firstImage;

    public final android.widget.ImageView secondImage;

    public final android.widget.ImageView thirdImage;

    public final android.widget.ImageView fourthImage;

    public final com.seltafen.zenvovio.view.TypefacedTextView fifthText;

    /**
     * A concrete subclass passes the views it has located; they are stored as given and never
     * reassigned.
     */
    protected MainLoaderBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , com.seltafen.zenvovio.view.TypefacedTextView firstText
        , com.seltafen.zenvovio.view.TypefacedTextView secondText
        , com.seltafen.zenvovio.view.TypefacedTextView thirdText
        , com.seltafen.zenvovio.view.TypefacedTextView fourthText
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
        , android.widget.ImageView fourthImage
        , com.seltafen.zenvovio.view.TypefacedTextView fifthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthText = fifthText;
    }

    public static MainLoaderBinding inflate(LayoutInflater inflater) {
        // The default DataBindingComponent from DataBindingUtil, which is null when none has been
        // set.
        java.lang.Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, component);
    }

    public static MainLoaderBinding inflate(LayoutInflater inflater, java.lang.Object component) {
        // With no parent and attachToRoot false, the returned root view has no parent and its
        // layout params are not resolved against one, so the caller must add it to a container.
        // The cast requires main_loader's binding class to extend this one.
        return (MainLoaderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renlato.R.layout.main_loader, null, false, component);
    }

}
