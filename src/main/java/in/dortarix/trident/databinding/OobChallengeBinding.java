/*
 * Binds the out-of-band challenge layout, whose only required child is a submit button under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind, which finds the
 * button by id.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

public final class OobChallengeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button submitButton;

  private OobChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OobChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oob_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OobChallengeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, submit_button is the only id that can be reported as missing.
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new OobChallengeBinding((ConstraintLayout) rootView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
