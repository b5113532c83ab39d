/*
 * Exposes the text challenge layout's views: an EditText field, resend and submit buttons, and a
 * LinearLayout for the underline, all under a ConstraintLayout root. inflate builds the layout and
 * then calls bind. bind resolves the four children by id in order and builds the instance only
 * when none is missing; otherwise it throws an exception naming the first absent id.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

public final class TextChallengeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText otpField;

  public final Button resendButton;

  public final Button submitButton;

  public final LinearLayout underlineStroke;

  private TextChallengeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText otpField,
      @NonNull Button resendButton, @NonNull Button submitButton,
      @NonNull LinearLayout underlineStroke) {
    this.rootView = rootView;
    this.otpField = otpField;
    this.resendButton = resendButton;
    this.submitButton = submitButton;
    this.underlineStroke = underlineStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the root is attached separately below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextChallengeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups go otp_field, resend_button, submit_button, underline_stroke. If resend_button
    // and underline_stroke are both absent, only resend_button is reported, because the first null
    // breaks out.
    missingId: {
      id = R.id.otp_field;
      EditText otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.underline_stroke;
      LinearLayout underlineStroke = ViewBindings.findChildViewById(rootView, id);
      if (underlineStroke == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other type throws ClassCastException.
      return new TextChallengeBinding((ConstraintLayout) rootView, otpField, resendButton,
          submitButton, underlineStroke);
    }
    // id is set before each check, so here it holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
