/*
 * Abstract binding for a collapsing-toolbar privilege screen that holds its views and two bindable
 * variables, a title string and a CitiBankPrivilegeModel. The protected constructor forwards the
 * component, root and observed-field count to ViewDataBinding and stores each view reference in
 * the order given. Concrete subclasses implement the two setters. The title and privilegeModel
 * fields are protected so a subclass can store and read them.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.seltafen.zenvovio.model.CitiBankPrivilegeModel;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CitiBankPrivilegeBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Both variables start as null until a subclass setter assigns them.
   */
  protected String title;
  protected CitiBankPrivilegeModel privilegeModel;
  public final TextView descriptionText;
  public final CustomImageView logoImage;
  public final TextView subtitleText;
  public final Group group;
  public final CustomImageView bannerImage;
  public final Guideline endGuideline;
  public final TypefacedTextView headerText;
  public final ConstraintLayout rootLayout;
  public final TypefacedTextView nameText;
  public final Guideline startGuideline;
  public final Toolbar toolbar;
  public final CollapsingToolbarLayout toolbarLayout;


  /**
   * Views are assigned by parameter position, so a subclass must pass them in this order, which
   * differs from the field order above.
   */
  protected CitiBankPrivilegeBinding(Object bindingComponent, View root, int localFieldCount,
                                     CustomImageView logoImage, TextView subtitleText, CustomImageView bannerImage,
                                     TypefacedTextView nameText, TextView descriptionText, Group group, CollapsingToolbarLayout toolbarLayout, ConstraintLayout rootLayout, Guideline startGuideline, Guideline endGuideline, TypefacedTextView headerText, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.descriptionText = descriptionText;
    this.logoImage = logoImage;
    this.subtitleText = subtitleText;

    this.nameText = nameText;
    this.group = group;
    this.toolbarLayout = toolbarLayout;
    this.rootLayout = rootLayout;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.bannerImage = bannerImage;
    this.headerText = headerText;
    this.toolbar = toolbar;

  }

  /**
   * Both setters are marked Nullable, so an implementation must handle a missing title or model
   * when it binds.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setPrivilegeModel(@Nullable CitiBankPrivilegeModel privilegeModel);

}
