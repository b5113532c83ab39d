/*
 * A modal dialog collects a coupon code, submits it to the shared executor as a ReferralTask, and
 * closes or shows an error when a PointsResponse arrives on the event bus. A submit click checks
 * login and a non-empty code, shows a progress dialog and stores the code in appliedCode.
 * onApplyCouponResponse then dismisses that progress dialog and either reports appliedCode to the
 * listener or shows error text. Bus events reach the dialog only between onStart and onStop.
 * setListener must be called before the user can cancel, press back or get a successful response,
 * because those paths call the listener directly.
 */
package com.seltafen.zenvovio.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltafen.zenvovio.response.PointsResponse;
import com.seltafen.zenvovio.task.ReferralTask;
import com.seltafen.zenvovio.util.AppExecutors;
import com.seltafen.zenvovio.util.AppLog;
import com.seltafen.zenvovio.util.BusProvider;
import com.seltafen.zenvovio.util.DialogUtils;
import com.seltafen.zenvovio.util.DimensionUtils;
import com.seltafen.zenvovio.util.SharedPref;
import com.renlato.R;
import com.squareup.otto.Subscribe;

public class CouponDialog extends Dialog implements
    View.OnClickListener {

  TextView titleView;
  ImageView brandImage;
  EditText couponInput;
  Button submitButton;
  /**
   * Holds the code from the latest submit. onApplied reports this value, not the current field
   * text, so editing the field after submitting does not change the reported code.
   */
  String appliedCode = "";

  private CouponDialogListener listener;
  private Context context;
  private ImageButton cancelButton;
  private Dialog processingDialog;
  private TextView errorView;

  /**
   * All views are found and wired in the constructor, so they exist before show(). The window is
   * three quarters of the screen width: a 1080-pixel screen gives 810, and the int cast drops any
   * fraction.
   */
  public CouponDialog(Context context, String title) {
    super(context, R.style.DEALCouponDialogTheme);
    this.context = context;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Touching outside does not close the dialog, so the only ways out are the cancel button,
    // back, or a successful response.
    setCanceledOnTouchOutside(false);
    setContentView(R.layout.eatout_festival_web_coupon_dialog);
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = (int) (DimensionUtils.getScreenWidth() * 0.75);
    getWindow().setAttributes(params);


    cancelButton = (ImageButton) findViewById(R.id.bt_cancel_eatout);
    cancelButton.setOnClickListener(this);
    titleView = (TextView) findViewById(R.id.tv_title);
    titleView.setText(title);
    errorView = (TextView) findViewById(R.id.tv_error_text);
    // INVISIBLE, unlike GONE, keeps the error line's space reserved, so the layout does not shift
    // when an error appears.
    errorView.setVisibility(View.INVISIBLE);
    couponInput = (EditText) findViewById(R.id.ed_coupon_text);
    brandImage = (ImageView) findViewById(R.id.image_brand);
    brandImage.setImageResource(R.drawable.supersaver_tag);

    submitButton = (Button) findViewById(R.id.bt_submit_coupon);
    submitButton.setOnClickListener(this);

  }

  public void setListener(
      CouponDialogListener listener) {
    this.listener = listener;
  }

  @Subscribe
  public void onApplyCouponResponse(PointsResponse response) {
    // The progress dialog exists only after a submit, and it is dismissed for every outcome,
    // including a null response.
    if (processingDialog != null) {
      processingDialog.dismiss();
    }
    if(response == null){
      errorView.setVisibility(View.VISIBLE);
      errorView.setText("Some errror occured, Please try again");
      return;
    }
    // On success the listener receives the stored code before the dialog closes.
    if (response.isSuccess()) {
      listener.onApplied(appliedCode);
      dismiss();
    } else {
      errorView.setVisibility(View.VISIBLE);
      errorView.setText(response.getErrorMessage());
    }
  }

  @Override
  public void onBackPressed() {
    AppLog.logInfo("DIALOG", "backpressed");
    dismiss();
    // The listener hears about the cancel after the dialog is dismissed, and then the base back
    // handling runs.
    listener.onCancel();
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    // Every click first hides any earlier error, so a stale message never sits next to a new
    // attempt.
    errorView.setVisibility(View.INVISIBLE);
    switch (v.getId()) {
      case R.id.bt_cancel_eatout:
        listener.onCancel();
        this.dismiss();
        break;
      case R.id.bt_submit_coupon:
        if (SharedPref.isLoggedIn()) {
          String couponCode = couponInput.getText().toString();
          // Only a zero-length code is rejected; text made only of spaces counts as a code and is
          // submitted as typed.
          if (couponCode.length() > 0) {
            processingDialog = DialogUtils
                .showProgressDialog(context, context.getString(R.string.processing));
            appliedCode = couponCode;
            // The task goes to the shared executor, so the click returns at once. The progress
            // dialog stays up until onApplyCouponResponse handles a PointsResponse.
            AppExecutors.getExecutor().submit(new ReferralTask(90990909L, couponCode, true, "eatout"));
          }
          else{
            errorView.setVisibility(View.VISIBLE);
            errorView.setText("Coupon code can't be empty");
          }
        } else {
          errorView.setVisibility(View.VISIBLE);
          errorView.setText("Please login/signup to apply coupon code");
        }

    }
  }

  @Override
  protected void onStart (){
    super.onStart();
    // Registering here and unregistering in onStop ties the bus subscription to the time the
    // dialog is showing.
    BusProvider.bus.register(this);
  }

  @Override
  protected void onStop (){
    BusProvider.bus.unregister(this);
    super.onStop();
  }

  /**
   * onCancel fires for the cancel button or a back press; onApplied fires with the submitted code
   * after a successful response.
   */
  interface CouponDialogListener {

    void onCancel();

    void onApplied(String code);
  }
}
