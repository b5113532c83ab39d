/*
 * Exposes the views of the update_details_sheet layout and inflates that layout without any
 * parent. Those views are two CustomInputField inputs with their labels, header text and image,
 * closeIcon, title and subtitle texts, an actionButton text and dividers. Unlike the bindings
 * whose inflate takes a root, both inflate methods here pass a null root and attachToRoot false.
 * The caller therefore receives a detached view and must add it to a container itself.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltafen.zenvovio.view.CustomInputField;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class UpdateDetailsSheetBinding extends androidx.databinding.ViewDataBinding {
  public final CustomInputField firstInputField;
  public final TypefacedTextView firstInputLabel;
  public final CustomInputField secondInputField;
  public final TypefacedTextView secondInputLabel;
  public final View topDivider;
  public final View bottomDivider;
  public final TypefacedTextView headerText;
  public final ImageView headerImage;
  public final ImageView closeIcon;
  public final TypefacedTextView subtitleText;
  public final ConstraintLayout sheetLayout;
  public final View sheetView;
  public final TypefacedTextView titleText;
  public final TypefacedTextView actionButton;
  /**
   * The fourteen views are stored once; parameter order decides which argument fills which field.
   */
  protected UpdateDetailsSheetBinding(Object component, View view, int id, CustomInputField firstInputField, TypefacedTextView firstInputLabel, CustomInputField secondInputField, TypefacedTextView secondInputLabel, View topDivider, View bottomDivider, TypefacedTextView headerText, ImageView headerImage, ImageView closeIcon, TypefacedTextView subtitleText, ConstraintLayout sheetLayout, View sheetView, TypefacedTextView titleText, TypefacedTextView actionButton) {
    super(component, view, id);
    this.firstInputField=firstInputField;
    this.firstInputLabel=firstInputLabel;
    this.secondInputField=secondInputField;
    this.secondInputLabel=secondInputLabel;
    this.topDivider=topDivider;
    this.bottomDivider=bottomDivider;
    this.headerText=headerText;
    this.headerImage=headerImage;
    this.closeIcon=closeIcon;
    this.subtitleText=subtitleText;
    this.sheetLayout=sheetLayout;
    this.sheetView=sheetView;
    this.titleText=titleText;
    this.actionButton=actionButton;
  }

  public static UpdateDetailsSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static UpdateDetailsSheetBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root, LayoutInflater has no parent to build layout params from, so the layout_*
    // attributes on the layout's root element are ignored. The parent the view is later added to
    // decides its layout params.
    return (UpdateDetailsSheetBinding)inflateInternal(inflater, R.layout.update_details_sheet, null, false, component);
  }
}
