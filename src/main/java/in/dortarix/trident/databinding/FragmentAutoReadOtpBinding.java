/*
 * Gives typed access to the views of the fragment_auto_read_otp layout, whose root must be a
 * CoordinatorLayout. inflate builds the view tree and hands it to bind, which can also be called
 * on a tree inflated elsewhere. bind looks up nineteen required child views by id in a fixed order
 * and, when all exist, returns an instance whose final public fields point at them. The first
 * absent id instead ends the lookup with a NullPointerException naming it. No state is kept beyond
 * these references.
 */
package in.dortarix.trident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dortarix.trident.R;

/**
 * As a ViewBinding, it exposes the root through getRoot, narrowed here to CoordinatorLayout.
 */
public final class FragmentAutoReadOtpBinding implements ViewBinding {

   /**
    * Private; it holds the view passed to bind, cast to CoordinatorLayout only after every child
    * lookup has passed.
    */
   private final CoordinatorLayout rootView;

   public final ConstraintLayout headerLayout;

   public final TextView headerText;

   public final ImageView dortarixSafeIcon;

   public final ImageView loaderImageView;

   public final ImageView microLoader;

   /**
    * The only editable input among the fields; it is typed EditText so callers reach its text
    * without a cast.
    */
   public final EditText otpField;

   public final ConstraintLayout otpLayout;

   public final ConstraintLayout processingLayout;

   public final TextView processingText;

   public final ConstraintLayout resendLayout;

   public final TextView resendText;

   public final TextView resendTimer;

   public final ImageView securedDortarix;

   public final TextView stopAutoSubmit;

   public final TextView subText;

   public final Button submitAndPay;

   public final LinearLayout underlineStroke;

   public final ConstraintLayout visibleSheet;

   public final ConstraintLayout wholeLayout;

   /**
    * Private, so instances come only from bind, which has already rejected every null argument.
    */
   private FragmentAutoReadOtpBinding(CoordinatorLayout rootView,
       ConstraintLayout headerLayout, TextView headerText, ImageView dortarixSafeIcon,
       ImageView loaderImageView, ImageView microLoader, EditText otpField,
       ConstraintLayout otpLayout, ConstraintLayout processingLayout,
       TextView processingText, ConstraintLayout resendLayout, TextView resendText,
       TextView resendTimer, ImageView securedDortarix, TextView stopAutoSubmit,
       TextView subText, Button submitAndPay, LinearLayout underlineStroke,
       ConstraintLayout visibleSheet, ConstraintLayout wholeLayout) {
     this.rootView = rootView;
     this.headerLayout = headerLayout;
     this.headerText = headerText;
     this.dortarixSafeIcon = dortarixSafeIcon;
     this.loaderImageView = loaderImageView;
     this.microLoader = microLoader;
     this.otpField = otpField;
     this.otpLayout = otpLayout;
     this.processingLayout = processingLayout;
     this.processingText = processingText;
     this.resendLayout = resendLayout;
     this.resendText = resendText;
     this.resendTimer = resendTimer;
     this.securedDortarix = securedDortarix;
     this.stopAutoSubmit = stopAutoSubmit;
     this.subText = subText;
     this.submitAndPay = submitAndPay;
     this.underlineStroke = underlineStroke;
     this.visibleSheet = visibleSheet;
     this.wholeLayout = wholeLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned root is the layout's CoordinatorLayout rather
   * than parent. parent may be null only when attachToParent is false, since addView is then
   * called on it.
   */
  public static FragmentAutoReadOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto_read_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAutoReadOtpBinding bind(View rootView) {
    // Declared outside the labeled block so it still holds the failing id after a break.
    int id;
    // Each failed lookup breaks out of this block, skips the return and falls through to the error
    // code, so only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.header_layout;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws a ClassCastException here rather than the missing-view error.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.dortarix_safe_icon;
      ImageView dortarixSafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dortarixSafeIcon == null) {
        break missingId;
      }

      id = R.id.loader_image_view;
      ImageView loaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageView == null) {
        break missingId;
      }

      id = R.id.micro_loader;
      ImageView microLoader = ViewBindings.findChildViewById(rootView, id);
      if (microLoader == null) {
        break missingId;
      }

      id = R.id.otp_field;
      EditText otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      // The ids otpLayout, resendLayout and visibleSheet are camelCase while the others are
      // snake_case. Each R.id reference here must match the layout's id exactly, so renaming one
      // in the layout means changing it here too.
      id = R.id.otpLayout;
      ConstraintLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.processing_layout;
      ConstraintLayout processingLayout = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout == null) {
        break missingId;
      }

      id = R.id.processing_text;
      TextView processingText = ViewBindings.findChildViewById(rootView, id);
      if (processingText == null) {
        break missingId;
      }

      id = R.id.resendLayout;
      ConstraintLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.resend_timer;
      TextView resendTimer = ViewBindings.findChildViewById(rootView, id);
      if (resendTimer == null) {
        break missingId;
      }

      id = R.id.secured_dortarix;
      ImageView securedDortarix = ViewBindings.findChildViewById(rootView, id);
      if (securedDortarix == null) {
        break missingId;
      }

      id = R.id.stop_auto_submit;
      TextView stopAutoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (stopAutoSubmit == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.submit_and_pay;
      Button submitAndPay = ViewBindings.findChildViewById(rootView, id);
      if (submitAndPay == null) {
        break missingId;
      }

      id = R.id.underline_stroke;
      LinearLayout underlineStroke = ViewBindings.findChildViewById(rootView, id);
      if (underlineStroke == null) {
        break missingId;
      }

      id = R.id.visibleSheet;
      ConstraintLayout visibleSheet = ViewBindings.findChildViewById(rootView, id);
      if (visibleSheet == null) {
        break missingId;
      }

      id = R.id.whole_layout;
      ConstraintLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups are non-null. A root of another class fails here
      // with a ClassCastException.
      return new FragmentAutoReadOtpBinding((CoordinatorLayout) rootView, headerLayout,
          headerText, dortarixSafeIcon, loaderImageView, microLoader, otpField,
          otpLayout, processingLayout, processingText, resendLayout, resendText,
          resendTimer, securedDortarix, stopAutoSubmit, subText, submitAndPay,
          underlineStroke, visibleSheet, wholeLayout);
    }
    // getResourceName turns the last tried id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
