/*
 * Abstract data binding for fragment_home_upload_bill. It holds five views and a
 * FloatingNotificationData model, and leaves to a subclass how setModel writes that model into the
 * views.
 */
package com.renlato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the fragment_home_upload_bill binding: the views its screen reads and the variable it binds.
 */
public abstract class FragmentHomeUploadBillBinding extends ViewDataBinding {
  public final android.widget.ImageView icon;

  public final com.seltafen.zenvovio.view.TypefacedTextView titleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView subtitleText;

  public final com.seltafen.zenvovio.view.TypefacedTextView primaryButton;

  public final com.seltafen.zenvovio.view.TypefacedTextView secondaryButton;

  /**
   * The last model given to setModel; it is null until one is set, and the subclass reads it when
   * it rebinds.
   */
  protected com.seltafen.zenvovio.model.UploadBillHomeModel.FloatingNotificationData mModel;

  protected FragmentHomeUploadBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      com.seltafen.zenvovio.view.TypefacedTextView titleText,
      com.seltafen.zenvovio.view.TypefacedTextView subtitleText,
      com.seltafen.zenvovio.view.TypefacedTextView primaryButton,
      com.seltafen.zenvovio.view.TypefacedTextView secondaryButton) {
    // The subclass passes 0 local fields here, so nothing inside the model is observed for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setModel(com.seltafen.zenvovio.model.UploadBillHomeModel.FloatingNotificationData model);

}
