/*
 * Keeps typed references to the views of a profile or account row: an avatar background, a border
 * and a circular image, a status dot, a badge icon, name and subtitle texts, and the row
 * container. A subclass passes the views to the constructor; no variables or inflate helpers are
 * declared.
 */
package com.renlato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seltafen.zenvovio.view.CircleImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class ProfileItemBinding extends ViewDataBinding {
   public final ImageView avatarBackground;
   public final View avatarBorder;
   public final CircleImageView avatarImage;
   public final ImageView badgeIcon;
   public final ConstraintLayout accountRow;
   public final TypefacedTextView nameText;
   public final View statusDot;
   public final TypefacedTextView subtitleText;

   /**
    * Parameter order differs from field order. statusDot comes before badgeIcon, and accountRow
    * sits between the two text views, so a subclass must follow this order.
    */
   protected ProfileItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarBackground, View avatarBorder, CircleImageView avatarImage, View statusDot, ImageView badgeIcon, TypefacedTextView nameText, ConstraintLayout accountRow, TypefacedTextView subtitleText) {
      super(bindingComponent, root, localFieldCount);
      this.avatarBackground = avatarBackground;
      this.avatarBorder = avatarBorder;
      this.avatarImage = avatarImage;
      this.statusDot = statusDot;
      this.badgeIcon = badgeIcon;
      this.nameText = nameText;
      this.accountRow = accountRow;
      this.subtitleText = subtitleText;
   }
}
