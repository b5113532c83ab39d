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
 * Typed references to every view with an ID in the fragment_auto_read_otp layout. The root must be
 * a CoordinatorLayout.
 */
public final class FragmentAutoReadOtpBinding implements ViewBinding {

   private final CoordinatorLayout rootView;

   public final ConstraintLayout headerLayout;

   public final TextView headerText;

   public final ImageView dortarixSafeIcon;

   public final ImageView loaderImageView;

   public final ImageView microLoader;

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
    * Private. Only bind constructs it, after every required view has been found.
    */
   private FragmentAutoReadOtpBinding(CoordinatorLayout rootView,
       ConstraintLayout headerLayout_2, TextView headerText_2, ImageView dortarixSafeIcon_2,
       ImageView loaderImageView_2, ImageView microLoader_2, EditText otpField_2,
       ConstraintLayout otpLayout_2, ConstraintLayout processingLayout_2,
       TextView processingText_2, ConstraintLayout resendLayout_2, TextView resendText_2,
       TextView resendTimer_2, ImageView securedDortarix_2, TextView stopAutoSubmit_2,
       TextView subText_2, Button submitAndPay_2, LinearLayout underlineStroke_2,
       ConstraintLayout visibleSheet_2, ConstraintLayout wholeLayout_2) {
     this.rootView = rootView;
     this.headerLayout = headerLayout_2;
     this.headerText = headerText_2;
     this.dortarixSafeIcon = dortarixSafeIcon_2;
     this.loaderImageView = loaderImageView_2;
     this.microLoader = microLoader_2;
     this.otpField = otpField_2;
     this.otpLayout = otpLayout_2;
     this.processingLayout = processingLayout_2;
     this.processingText = processingText_2;
     this.resendLayout = resendLayout_2;
     this.resendText = resendText_2;
     this.resendTimer = resendTimer_2;
     this.securedDortarix = securedDortarix_2;
     this.stopAutoSubmit = stopAutoSubmit_2;
     this.subText = subText_2;
     this.submitAndPay = submitAndPay_2;
     this.underlineStroke = underlineStroke_2;
     this.visibleSheet = visibleSheet_2;
     this.wholeLayout = wholeLayout_2;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers must supply a parent, or null with
   * attachToParent false.
   */
  public static FragmentAutoReadOtpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached, then added below only when asked. If attachToParent is true
    // and parent is null, this throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auto_read_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup must succeed. The first ID not found ends the lookups, and the exception after the
   * block names it.
   */
  public static FragmentAutoReadOtpBinding bind(View rootView) {
    int id;
    // A break here skips the return and falls through to the error path with id still set.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout_2 == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText_2 = ViewBindings.findChildViewById(rootView, id);
      if (headerText_2 == null) {
        break missingId;
      }

      id = R.id.dortarix_safe_icon;
      ImageView dortarixSafeIcon_2 = ViewBindings.findChildViewById(rootView, id);
      if (dortarixSafeIcon_2 == null) {
        break missingId;
      }

      id = R.id.loader_image_view;
      ImageView loaderImageView_2 = ViewBindings.findChildViewById(rootView, id);
      if (loaderImageView_2 == null) {
        break missingId;
      }

      id = R.id.micro_loader;
      ImageView microLoader_2 = ViewBindings.findChildViewById(rootView, id);
      if (microLoader_2 == null) {
        break missingId;
      }

      id = R.id.otp_field;
      EditText otpField_2 = ViewBindings.findChildViewById(rootView, id);
      if (otpField_2 == null) {
        break missingId;
      }

      // This layout mixes camelCase IDs (otpLayout, resendLayout, visibleSheet) with snake_case
      // ones. Renaming one in the layout changes the R field and breaks this lookup.
      id = R.id.otpLayout;
      ConstraintLayout otpLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout_2 == null) {
        break missingId;
      }

      id = R.id.processing_layout;
      ConstraintLayout processingLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (processingLayout_2 == null) {
        break missingId;
      }

      id = R.id.processing_text;
      TextView processingText_2 = ViewBindings.findChildViewById(rootView, id);
      if (processingText_2 == null) {
        break missingId;
      }

      id = R.id.resendLayout;
      ConstraintLayout resendLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout_2 == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText_2 = ViewBindings.findChildViewById(rootView, id);
      if (resendText_2 == null) {
        break missingId;
      }

      id = R.id.resend_timer;
      TextView resendTimer_2 = ViewBindings.findChildViewById(rootView, id);
      if (resendTimer_2 == null) {
        break missingId;
      }

      id = R.id.secured_dortarix;
      ImageView securedDortarix_2 = ViewBindings.findChildViewById(rootView, id);
      if (securedDortarix_2 == null) {
        break missingId;
      }

      id = R.id.stop_auto_submit;
      TextView stopAutoSubmit_2 = ViewBindings.findChildViewById(rootView, id);
      if (stopAutoSubmit_2 == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText_2 = ViewBindings.findChildViewById(rootView, id);
      if (subText_2 == null) {
        break missingId;
      }

      id = R.id.submit_and_pay;
      Button submitAndPay_2 = ViewBindings.findChildViewById(rootView, id);
      if (submitAndPay_2 == null) {
        break missingId;
      }

      id = R.id.underline_stroke;
      LinearLayout underlineStroke_2 = ViewBindings.findChildViewById(rootView, id);
      if (underlineStroke_2 == null) {
        break missingId;
      }

      id = R.id.visibleSheet;
      ConstraintLayout visibleSheet_2 = ViewBindings.findChildViewById(rootView, id);
      if (visibleSheet_2 == null) {
        break missingId;
      }

      id = R.id.whole_layout;
      ConstraintLayout wholeLayout_2 = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout_2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new FragmentAutoReadOtpBinding((CoordinatorLayout) rootView, headerLayout_2,
          headerText_2, dortarixSafeIcon_2, loaderImageView_2, microLoader_2, otpField_2,
          otpLayout_2, processingLayout_2, processingText_2, resendLayout_2, resendText_2,
          resendTimer_2, securedDortarix_2, stopAutoSubmit_2, subText_2, submitAndPay_2,
          underlineStroke_2, visibleSheet_2, wholeLayout_2);
    }
    // The resolved name looks like package:id/entry, taken from the ID that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
