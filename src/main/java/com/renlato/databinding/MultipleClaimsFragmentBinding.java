/*
 * Holds typed references to the views of the multiple_claims_fragment layout and creates them by
 * inflation. Both inflate overloads end in ViewDataBinding.inflateInternal, which builds the
 * concrete binding that is then cast to this abstract type. The constructor only stores the view
 * references it is given.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

public abstract class MultipleClaimsFragmentBinding extends ViewDataBinding {

  public final ImageView imageView;
  public final TypefacedTextView titleText;
  public final TypefacedTextView subtitleText;
  public final ConstraintLayout rootLayout;
  public final ImageView iconImage;
  public final TypefacedTextView amountText;
  public final TypefacedTextView statusText;
  public final RecyclerView claimsList;

  /**
   * localFieldCount is forwarded for the superclass to size its observed-field tracking. Each view
   * argument is stored unchanged in the public final field of the same name.
   */
  protected MultipleClaimsFragmentBinding(Object bindingComponent, View root, int localFieldCount
    ,ImageView imageView
    ,TypefacedTextView titleText
    ,TypefacedTextView subtitleText
    ,ConstraintLayout rootLayout
    ,ImageView iconImage
    ,TypefacedTextView amountText
    ,TypefacedTextView statusText
    ,RecyclerView claimsList
    ) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.statusText = statusText;
    this.claimsList = claimsList;
  }
    public static MultipleClaimsFragmentBinding inflate(LayoutInflater inflater) {
      // Passes the default binding component, which matches calling the two-argument overload with
      // DataBindingUtil.getDefaultComponent().
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MultipleClaimsFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // Inflates with a null parent and attachToParent false, so the root comes back detached and
      // the caller must add it to a view hierarchy.
      return (MultipleClaimsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multiple_claims_fragment, null, false, bindingComponent);
    }
}
