/*
 * Wraps the views of the cancel bottom sheet layout so callers reach them as typed fields instead
 * of id lookups. A caller either uses inflate, which builds the layout and hands its root to bind,
 * or calls bind on a root it already inflated. bind finds each required child by id and only then
 * builds the instance, so a returned object holds every field non-null. A missing child instead
 * ends in an exception that names its id.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

public final class CancelBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every public field below is a descendant found under
   * it by bind.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout actionButtons;

  public final ConstraintLayout bottomSheetHeader;

  public final TextView contentText;

  public final Button continueButton;

  public final Button exitButton;

  public final LinearLayout exitButtonWrapper;

  public final TextView headerText;

  public final ConstraintLayout wholeLayout;

  private CancelBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull TextView contentText, @NonNull Button continueButton, @NonNull Button exitButton,
      @NonNull LinearLayout exitButtonWrapper, @NonNull TextView headerText,
      @NonNull ConstraintLayout wholeLayout) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.bottomSheetHeader = bottomSheetHeader;
    this.contentText = contentText;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
    this.exitButtonWrapper = exitButtonWrapper;
    this.headerText = headerText;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching stays false here and happens in the next step when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // All eight lookups sit inside this labelled block: a null result breaks out to the throw
    // below, and only full success returns from inside it. The order is fixed, so if content_text
    // and exit_button are both absent, the message names content_text, the first one tried.
    missingId: {
      id = R.id.action_buttons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      Button exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exit_button_wrapper;
      LinearLayout exitButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (exitButtonWrapper == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.whole_layout;
      ConstraintLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root
      // throws ClassCastException here even when all children were found.
      return new CancelBottomSheetDialogBinding((CoordinatorLayout) rootView, actionButtons,
          bottomSheetHeader, contentText, continueButton, exitButton, exitButtonWrapper, headerText,
          wholeLayout);
    }
    // Reached only through break, so id still holds the id whose lookup returned null, and its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
