/*
 * Holds typed references to three required child views of the fragment_prime_landing layout and to
 * its ConstraintLayout root. Callers either inflate, which builds the view tree and then hands it
 * to bind, or call bind on a tree built elsewhere. bind resolves each id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. The resulting object does not
 * change: every field is final and set once by the private constructor.
 */
package com.renlato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlato.R;

/**
 * View binding of fragment_prime_landing: the views its users reach, looked up by id.
 */
public final class FragmentPrimeLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView primeLandingRV;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout toolbarLayout;

  private FragmentPrimeLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView primeLandingRV,
      @NonNull NestedScrollView scrollView,
      @NonNull FrameLayout toolbarLayout) {
    this.rootView = rootView;
    this.primeLandingRV = primeLandingRV;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimeLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimeLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, so a non-null parent only supplies its LayoutParams. addView
    // attaches it afterwards when asked, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_prime_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimeLandingBinding bind(@NonNull View rootView) {
    // Each id is looked up in turn; the first one missing from the layout is reported.
    int id;
    missingId: {
      id = R.id.primeLandingRV;
      // findChildViewById searches only below rootView, so an id placed on the root itself is not
      // found.
      RecyclerView primeLandingRV = ViewBindings.findChildViewById(rootView, id);
      if (primeLandingRV == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and only
      // after all three lookups succeed.
      return new FragmentPrimeLandingBinding((ConstraintLayout) rootView, primeLandingRV, scrollView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
