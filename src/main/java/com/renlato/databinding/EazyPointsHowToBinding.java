/*
 * Declares the view references for the fragment_eazy_points_how_to layout, two of which are nested
 * bindings for included layouts. The inflate helpers return the binding for that layout. The
 * one-argument form supplies the default component and defers to the two-argument form.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlato.R;

public abstract class EazyPointsHowToBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding, so the views of the included layout are reached through it rather than
   * through fields here.
   */
  public final SimpleTextContainerBinding headerInclude;

  public final ProfileHeaderBinding2 footerInclude;

  public final ProgressBar loadingBar;

  public final RecyclerView stepsList;

  protected EazyPointsHowToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SimpleTextContainerBinding headerInclude,
      ProfileHeaderBinding2 footerInclude, ProgressBar loadingBar, RecyclerView stepsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.footerInclude = footerInclude;
    this.loadingBar = loadingBar;
    this.stepsList = stepsList;
  }

  /**
   * Shorthand for the two-argument form with the default component.
   */
  public static EazyPointsHowToBinding inflate(LayoutInflater inflater) {
    // Whatever getDefaultComponent returns is passed through unchanged to the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EazyPointsHowToBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is detached and the caller
    // must add it to a container. The cast holds only if the layout resolves to a subclass of this
    // type.
    return (EazyPointsHowToBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_eazy_points_how_to, null, false, component);
  }
}
