/*
 * Gives typed access to the single-select challenge layout: a RadioGroup of choices between two
 * dividers, plus a submit button, under a ConstraintLayout root. inflate produces the view tree
 * and passes its root to bind. bind fetches each child by id and builds the binding only after all
 * four are found; otherwise it throws with the missing id's resource name.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

public final class SingleSelectChallengeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View bottomDivider;

  public final RadioGroup singleSelection;

  public final Button submitButton;

  public final View topDivider;

  private SingleSelectChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull RadioGroup singleSelection,
      @NonNull Button submitButton, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.singleSelection = singleSelection;
    this.submitButton = submitButton;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off gives the root matching layout params; addView below runs
    // only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_single_select_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectChallengeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookup order is bottom_divider, single_selection, submit_button, top_divider. The first
    // null ends the block, so with single_selection and top_divider both absent, only
    // single_selection is named.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.single_selection;
      RadioGroup singleSelection = ViewBindings.findChildViewById(rootView, id);
      if (singleSelection == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with another top element fails here
      // with ClassCastException.
      return new SingleSelectChallengeBinding((ConstraintLayout) rootView, bottomDivider,
          singleSelection, submitButton, topDivider);
    }
    // Only break reaches this point, so id names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
