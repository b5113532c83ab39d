/*
 * Abstract binding that exposes one TypefacedTextView as titleText; its protected constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores that view.
 */
package com.renlato.databinding;

import android.view.View;

import com.seltafen.zenvovio.view.TypefacedTextView;

public abstract class SingleTextBinding3 extends androidx.databinding.ViewDataBinding {

  public final TypefacedTextView titleText;


  protected SingleTextBinding3(Object bindingComponent, View root, int localFieldCount
      ,TypefacedTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;

  }


  }
