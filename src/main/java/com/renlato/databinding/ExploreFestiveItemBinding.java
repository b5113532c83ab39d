/*
 * Holds typed references to the explore_festive_item_layout views, namely three plain views, a
 * RecyclerView, a card layout, a shapeable image and a Lottie animation view, and inflates that
 * layout. The constructor stores each view once, and every field is public and final.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renlato.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ExploreFestiveItemBinding extends ViewDataBinding {
  /**
   * topView, middleView and bottomView are typed only as View, so only View methods are available
   * on them.
   */
  public final View topView;

  public final View middleView;

  public final View bottomView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout cardLayout;

  public final ShapeableImageView festiveImage;

  public final LottieAnimationView animationView;

  /**
   * The first three view parameters share the type View, so passing them in another order compiles
   * but binds the wrong views.
   */
  protected ExploreFestiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topView, View middleView, View bottomView, RecyclerView recyclerView,
      ConstraintLayout cardLayout, ShapeableImageView festiveImage,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.middleView = middleView;
    this.bottomView = bottomView;
    this.recyclerView = recyclerView;
    this.cardLayout = cardLayout;
    this.festiveImage = festiveImage;
    this.animationView = animationView;
  }

  /**
   * Hands the default component to the four-argument overload.
   */
  public static ExploreFestiveItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ExploreFestiveItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The returned object is the binding registered for explore_festive_item_layout, cast to this
    // type.
    return inflateInternal(inflater, R.layout.explore_festive_item_layout, root, attachToRoot, component);
  }
}
