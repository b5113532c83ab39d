/*
 * Builds and shows the app's dialogs: a camera-or-gallery photo sheet, action and confirm prompts,
 * an exit prompt, error and message boxes, coupon and offer popups, payment results, an update
 * prompt and loading indicators. Each one wires its buttons to a listener from the caller. Camera
 * capture keeps the context, fragment and capture intent in static fields. When camera permission
 * is missing, an instance of this class subscribes to the event bus and PermissionActivity is
 * started; the bus callback later calls launchCamera with those same fields. Dialogs that register
 * showListener and dismissListener are kept in a shared static list while visible, so
 * dismissAllDialogs can close all of them at once.
 */
package com.seltafen.zenvovio.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieListener;
import com.seltafen.zenvovio.activity.AccountActivity;
import com.seltafen.zenvovio.activity.BaseActivity;
import com.seltafen.zenvovio.activity.GenericActivity;
import com.seltafen.zenvovio.activity.MainActivity;
import com.seltafen.zenvovio.activity.PermissionActivity;
import com.seltafen.zenvovio.adapter.HeaderClickAdapter;
import com.seltafen.zenvovio.adapter.MenuListingAdapter;
import com.seltafen.zenvovio.coupon.model.Coupon;
import com.seltafen.zenvovio.model.CardLandingData;
import com.seltafen.zenvovio.model.MealPeriod;
import com.seltafen.zenvovio.model.MenuListingData;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.seltafen.zenvovio.view.itemdecoraters.DrawableDividerDecoration;
import com.bumptech.glide.Glide;
import com.renlato.R;
import com.renlato.databinding.BaseConfirmBinding;
import com.renlato.databinding.ButtonSheetBinding;
import com.renlato.databinding.CheckBoxBinding;
import com.renlato.databinding.CouponAppliedDialogBinding;
import com.renlato.databinding.DialogMoreThanTenBinding;
import com.renlato.databinding.ErrorDialogBinding2;
import com.renlato.databinding.OfferRowBinding;
import com.renlato.databinding.ReviewDialogBinding;
import com.renlato.databinding.UpdateViewBinding;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper methods to show dialogs during different user action
 */
@SuppressWarnings("unused")
public class DialogUtils {

    /**
     * Absolute path of the file made by the latest createImageFile call. getPhotoPath returns it,
     * so a caller that reads it after a capture result gets the file handed to the camera,
     * provided no other capture started in between.
     */
    private static String photoPath;
    /**
     * Context from the latest showUploadPhotoDialog or openCamera call. launchCamera and
     * createImageFile read it later, possibly after a permission round trip, so it must still
     * refer to the screen that asked for the photo.
     */
    private static Context activeContext;
    /**
     * File made for the pending capture; each launchCamera call reassigns it.
     */
    private static File photoFile;
    /**
     * Capture intent built before the permission check. launchCamera adds the output URI to this
     * same instance and starts it, so it must be assigned before launchCamera runs, including when
     * launchCamera is reached through the bus callback.
     */
    private static Intent cameraIntent;
    /**
     * Fragment that receives the camera result under request code 2 from launchCamera.
     */
    private static Fragment callerFragment;
    /**
     * The single bus subscriber waiting for a permission result. registerPermissionSubscriber
     * replaces it, and onWriteCameraPermissionGranted sets it back to null once it has handled a
     * matching code.
     */
    private static DialogUtils permissionSubscriber;

    /**
     * Callers never create instances. Only registerPermissionSubscriber does, and only so the
     * instance can receive bus events.
     */
    private DialogUtils() {
    }

    /**
     * Show dialog to pick a photo from camera or gallery
     *
     * @param fragment Fragment to use to start activity for result
     */
    public static void showUploadPhotoDialog(final Fragment fragment) {
        // The static fields are set before any branch, so the gallery fallback and any later
        // permission callback both use this fragment and its activity. The cast below requires the
        // host to be a FragmentActivity.
        Context context = fragment.getActivity();
        activeContext = context;
        callerFragment=fragment;
        // With no camera the sheet is never shown, and the gallery picker opens directly.
        if (!AppUtils.hasCamera((FragmentActivity) context)) {
            openGalleryPicker(activeContext,fragment);
            return;
        }
        // Inflated with a null parent because the root becomes the dialog content below.
        ButtonSheetBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.upload_photo_dialog, null, false);
        final Dialog photoDialog = new Dialog(activeContext);
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setContentView(binding.rootLayout);
        photoDialog.setCancelable(true);

        // The transparent background, full width, wrapped height and bottom gravity make the
        // dialog sit against the bottom edge like a sheet. The null check guards against a dialog
        // without a window.
        Window dialogWindow = photoDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);
        }

        // One listener serves all three options, telling them apart by comparing the clicked view
        // with the binding's views.
        View.OnClickListener clickListener = v -> {
            // Dismissing first means the sheet is already closing before the camera, the gallery
            // or the permission screen starts.
            photoDialog.dismiss();
            String eventValue = "";
            if (v == binding.cameraOption) {
                cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                // resolveActivity returns null when no installed app handles image capture; in
                // that case only the toast below is shown.
                if (cameraIntent.resolveActivity(activeContext.getPackageManager()) != null) {
                    // With permission already granted, capture starts at once. Otherwise request
                    // code 9876 goes to PermissionActivity, and the subscriber registered here
                    // calls launchCamera when that code comes back on the bus.
                    if (ContextCompat.checkSelfPermission(activeContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                    } else {
                        // A fresh instance replaces any earlier one still registered. It
                        // unregisters itself from onWriteCameraPermissionGranted once a matching
                        // code arrives.
                        registerPermissionSubscriber();
                        sendPermissionRequest(activeContext, 9876);
                    }
                } else {
                    Toast.makeText(activeContext, R.string.profile_pic_no_camera,
                            Toast.LENGTH_SHORT).show();
                }
                // Set whether or not capture actually started, so the map below records the choice
                // the user made.
                eventValue = "Camera";
            } else if (v == binding.galleryOption) {
                // Shares the same picker as the no-camera path above.
                openGalleryPicker(activeContext,fragment);
                eventValue = "Photo Library";
            } else if (v == binding.cancelOption) {
                photoDialog.dismiss();
            }
            // Camera and gallery store their label under Option. The cancel view leaves eventValue
            // empty, so it is stored as Status Cancel instead.
            HashMap<String, Object> map = new LinkedHashMap<>();
            if (!StringUtils.isEmpty(eventValue)) {
                map.put("Option", eventValue);
            } else {
                map.put("Status", "Cancel");
            }

        };
        binding.galleryOption.setOnClickListener(clickListener);
        binding.cameraOption.setOnClickListener(clickListener);
        binding.cancelOption.setOnClickListener(clickListener);
        // The shared listeners keep the sheet in the dialogs list while it is visible, so
        // dismissAllDialogs can close it.
        photoDialog.setOnShowListener(showListener);
        photoDialog.setOnDismissListener(dismissListener);
        photoDialog.show();
    }

    private static void openGalleryPicker(Context context,Fragment fragment) {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*");
        pickPhotoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            fragment.startActivityForResult(pickPhotoIntent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.profile_pic_no_picker,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Makes a temp file, turns it into a content URI through the FileProvider authority
     * packageName + ".provider", and passes it as EXTRA_OUTPUT so the camera writes the full image
     * there. Any exception, such as an IOException from createImageFile or an authority that does
     * not match a declared provider, ends in the no-write toast and no camera start.
     */
    private static void launchCamera() {
        try {
            photoFile = createImageFile();
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(activeContext,
                        activeContext.getPackageName() + ".provider",
                        photoFile);
                // The URI is added to the shared cameraIntent, so the intent started next carries
                // the file just created.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            }
            // The result comes back to callerFragment with request code 2, and the image is at
            // getPhotoPath.
            callerFragment.startActivityForResult(cameraIntent, 2);
        } catch (Exception e) {
            Toast.makeText(activeContext, R.string.profile_pic_no_write,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This method open the camera using the given fragment
     *
     * @param fragment
     */
    public static void openCamera(Fragment fragment) {
        // Follows the same steps as the sheet's camera option, minus the sheet. Without a camera
        // it shows a toast rather than falling back to the gallery.
        Context context = fragment.getActivity();
        activeContext = context;
        callerFragment=fragment;
        if (!AppUtils.hasCamera((FragmentActivity) context)) {
            MessageUtils.showToast(activeContext, "Camera operations not supported");
            return;
        }
        // A new intent replaces any earlier one, so an output URI left from a previous capture is
        // not carried over.
        cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(activeContext.getPackageManager()) != null) {
            if (ContextCompat.checkSelfPermission(activeContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                // Replaces any earlier waiting subscriber, so a single permission result starts at
                // most one capture.
                registerPermissionSubscriber();
                sendPermissionRequest(activeContext, 9876);
            }
        } else {
            Toast.makeText(activeContext, R.string.profile_pic_no_camera,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Create jpg image file using current time stamp to store captured image from camera
     *
     * @return File
     * @throws IOException
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The pattern yields a prefix like IMG_<yyyyMMdd_HHmmss>_. Locale.US keeps the digits
        // ASCII on every device locale. createTempFile then inserts a unique number before ".jpg",
        // so two captures in the same second still get separate files.
        String imageFileName = "IMG_" + timeStamp + "_";
        // Reads activeContext, so this must run after showUploadPhotoDialog or openCamera has set
        // it. getExternalFilesDir can return null, and createTempFile then falls back to the
        // system temp directory.
        File storageDir = activeContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Saved before returning, so getPhotoPath reflects this file even if the camera is never
        // started.
        photoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Show a dialog with a title, a message, an optional icon and two buttons
     *
     * @param context      Context
     * @param title        Title of the dialog
     * @param message      Message of the dialog
     * @param positiveText Positive button text
     * @param negativeText Negative button text
     * @param icon         Icon, hidden when null
     * @param listener     DialogInterface.OnClickListener
     */
    public static void showActionDialog(final Context context, String title, String message, String positiveText,
                                        String negativeText, Drawable icon,
                                        final DialogInterface.OnClickListener listener) {
        // Not cancelable, so only the buttons close it. It never registers showListener, so
        // dismissAllDialogs does not reach it.
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        ReviewDialogBinding reviewDialogBinding = ReviewDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(reviewDialogBinding.getRoot());

        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 84% of the screen; for example, a 1080 px screen gives (int) 907.2 = 907
        // px.
        lp.width = (int) (DimensionUtils.getScreenWidth() * .84);
        dialog.getWindow().setAttributes(lp);

        // Each empty or null text hides its view rather than showing a blank one. Passing no texts
        // leaves only the icon.
        if (StringUtils.isNotEmpty(negativeText)) {
            reviewDialogBinding.negativeButton.setText(negativeText);
        } else {
            reviewDialogBinding.negativeButton.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(positiveText)) {
            reviewDialogBinding.positiveButton.setText(positiveText);
        } else {
            reviewDialogBinding.positiveButton.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(title)) {
            reviewDialogBinding.titleText.setText(title);
        } else {
            reviewDialogBinding.titleText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(message)) {
            reviewDialogBinding.messageText.setText(message);
        } else {
            reviewDialogBinding.messageText.setVisibility(View.GONE);
        }
        // A null icon hides both the image and its container, so no empty space is left where the
        // icon would be.
        if (icon != null) {
            reviewDialogBinding.iconImage.setImageDrawable(icon);
        } else {
            reviewDialogBinding.iconImage.setVisibility(View.GONE);
            reviewDialogBinding.iconContainer.setVisibility(View.GONE);
        }

        // The dialog is dismissed before the callback, so the listener may open another dialog
        // without the two overlapping. A null listener just closes the dialog.
        reviewDialogBinding.negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        reviewDialogBinding.positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        dialog.show();
    }

    /**
     * Asks a signed-out user to log in: "Login" answers BUTTON_POSITIVE, "Cancel" BUTTON_NEGATIVE.
     *
     * @param context  Context
     * @param listener DialogInterface.OnClickListener
     */
    public static void showLoginDialog(final Context context, final DialogInterface.OnClickListener listener) {
        // A null icon hides the icon area, leaving title, message and two buttons.
        showActionDialog(context, context.getString(R.string.login_dialog_title), context.getString(R.string.login_dialog_message),
                context.getString(R.string.login_dialog_login), context.getString(R.string.sheet_cancel), null, listener);
    }

    /**
     * Use to show exit confirmation dialog when back press button pressed
     *
     * @param context     Context
     * @param isBillUpload tells for which purpose dialog has to show
     * @param count       how many bookings user has done so far
     */
    public static void showExitDialog(final Context context, HashMap<String, Object> map,
                                      final boolean isBillUpload, final int count,
                                      final DialogInterface.OnClickListener listener) {
        // Not cancelable, so back does nothing and only the two buttons decide between exiting and
        // staying.
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        ReviewDialogBinding reviewDialogBinding = ReviewDialogBinding.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(reviewDialogBinding.getRoot());

        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DimensionUtils.getScreenWidth() * .84);
        dialog.getWindow().setAttributes(lp);

        // When isBillUpload is false, the layout's own texts and icon are kept and nothing is read
        // from the stored JSON.
        if (isBillUpload) {
            try {
                // SharedPref.getRateText must hold a JSON object. If it does not, the catch below
                // keeps the layout defaults, and the buttons are still wired.
                JSONObject jsonObject = new JSONObject(SharedPref.getRateText());
                reviewDialogBinding.negativeButton.setText("NO, EXIT");
                reviewDialogBinding.positiveButton.setText("STAY, UPLOAD BILL");
                reviewDialogBinding.titleText.setText(jsonObject.optString("exit_text"));
                String message = jsonObject.optString("exit_sub_text");
                // The placeholder becomes booking_points × count + bill_upload_points. For
                // example, 50 per booking with count 3 and 100 for a bill gives 250. optInt yields
                // 0 for a missing key, so a missing key just shrinks the sum.
                if (message.contains("<eazypoints>")) {
                    int points = jsonObject.optInt("booking_points") * count +
                            jsonObject.optInt("bill_upload_points");
                    message = message.replace("<eazypoints>", String.valueOf(points));
                }
                if (message.contains("<reviewpoints>")) {
                    int points = jsonObject.optInt("review_points");

                    message = message.replace("<reviewpoints>", String.valueOf(points));
                }
                // The message can carry HTML tags, rendered by fromHtml.
                reviewDialogBinding.messageText.setText(Html.fromHtml(message));
                reviewDialogBinding.iconImage.setImageResource(R.drawable.bill_upload_popup_icon);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Does nothing unless the context is a BaseActivity, since both the navigation and the
        // finish below need one.
        reviewDialogBinding.negativeButton.setOnClickListener(v -> {
            if (context instanceof BaseActivity) {
                if (!isBillUpload) {
                    // The caller's map is changed in place, so when isBillUpload is false it must
                    // be non-null and writable.
                    map.put("Actions", "Exited");

                    new TrackingUtils.Builder().withContext(context)
                            .trackEvent(map, context.getString(R.string.event_exit_popup_click));

                    // Only the last activity in its task reroutes. When setup is incomplete it
                    // goes to the missing setup step; otherwise it goes to MainActivity, so
                    // exiting here does not leave the app without a screen.
                    if (((BaseActivity) context).isTaskRoot()) {

                        // When the user is sent to a setup step, that activity is already
                        // finishing. It returns before dismiss and the listener, so neither runs.
                        if (handleIncompleteLogin((BaseActivity) context)) {
                            SharedPref.setFirstLogin(true);
                            return;
                        } else {
                            AppLog.logVerbose("SHARED_PREF", "SETFIRST LOGIN FALSE login flowfalse");
                            SharedPref.setFirstLogin(false);
                        }

                        ((BaseActivity) context).openActivity(MainActivity.class, null, R.animator.slide_in_up, R.animator.slide_out_up);
                    }
                }
                dialog.dismiss();
                // Without a listener the exit is carried out here by finishing the activity. With
                // one, the listener decides.
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    ((BaseActivity) context).finish();
                }
            }
        });

        // Staying only closes the dialog; the listener is not told.
        reviewDialogBinding.positiveButton.setOnClickListener((View.OnClickListener) v -> {
            if (!isBillUpload) {
                map.put("Actions", "Stayed");
                new TrackingUtils.Builder().withContext(context)
                        .trackEvent(map, context.getString(R.string.event_exit_popup_click));
            }
            dialog.dismiss();

        });
        dialog.show();
    }

    /**
     * Checks in order: logged in, permissions asked, location id set. The first step that is
     * missing opens its screen, finishes the activity and returns true. False means setup is
     * complete.
     */
    private static boolean handleIncompleteLogin(BaseActivity activity) {
        if (!SharedPref.isLoggedIn()) {
            AppLog.logInfo("Navigation", "Navigate to Account Activity");
            activity.openActivity(AccountActivity.class, null, R.animator.slide_in_up, R.animator.slide_out_up);
            activity.finish();
            return true;
        } else if (!SharedPref.isPermissionAsked()) {
            activity.openFragment(new Bundle(), GenericActivity.AttachFragment.PERMISSIONS_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up);
            activity.finish();
            return true;
        } else if (StringUtils.isEmpty(SharedPref.getLocationId()) && SharedPref.isPermissionAsked()) {
            activity.openFragment(new Bundle(), GenericActivity.AttachFragment.ALLOW_LOCATION_FRAGMENT, R.animator.slide_in_up, R.animator.slide_out_up);
            activity.finish();
            return true;
        }
        return false;
    }

    public static void showErrorDialog(Context context, Bundle arguments, ErrorDialogCallback errorDialogCallback) {
        // The dialog object is built before the null check, but with a null callback the method
        // returns without showing anything.
        final Dialog dialog = new Dialog(context);
        if (errorDialogCallback == null) return;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        ErrorDialogBinding2 error_dialog_binding = ErrorDialogBinding2.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(error_dialog_binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // The button width is 86% of the display width.
        error_dialog_binding.buttonText.getLayoutParams().width = (int) (AppUtils.getDisplayMetrics().widthPixels * .86f);

        // arguments must be non-null. A missing or empty error_message keeps the layout's default
        // text.
        String errorMessage = arguments.getString("error_message");
        if (errorMessage != null && !errorMessage.isEmpty()) {
            error_dialog_binding.messageText.setText(errorMessage);
        }
        // Dismisses before calling onOkClicked, so the callback runs with the dialog already
        // closing.
        error_dialog_binding.buttonText.setOnClickListener(view -> {
            dialog.dismiss();
            errorDialogCallback.onOkClicked();
        });
        dialog.show();
    }

    /**
     * Shows the error dialog with its icon, title and message. The button only dismisses it; cancelable
     * lets back and outside taps dismiss it too.
     */
    public static void showErrorDialog(Context context, int icon, String title, String message, boolean cancelable) {
        // A null context shows nothing instead of throwing.
        if (context == null) return;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);
        ErrorDialogBinding2 binding = ErrorDialogBinding2.inflate(LayoutInflater.from(dialog.getContext()));
        dialog.setContentView(binding.getRoot());
        // With resource id 0, as showMessageDialog passes, ImageView ends up with no drawable.
        binding.iconImage.setImageResource(icon);
        binding.titleText.setText(title);
        binding.messageText.setText(message);
        binding.buttonText.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Shows a title and message in the error dialog with no icon; back, outside taps and the
     * button dismiss it.
     */
    public static void showMessageDialog(Context context, String title, String message) {
        // Goes through the error layout, so it keeps that layout's styling and its dismiss-only
        // button.
        showErrorDialog(context, 0, title, message, true);
    }

    /**
     * Offers the coupon that fits the card (its title and text); the pay button, labelled with
     * the amount to pay with it, goes on with that offer.
     */
    public static void showOfferDialog(Context context, com.seltafen.zenvovio.model.GiftCard offer, String payText,
                                       final View.OnClickListener listener) {
        // A null context shows nothing. A null offer gives an AlertDialog with no title or
        // message, only the pay button.
        if (context == null) return;
        // A null listener on the positive button is passed deliberately: the real handler is
        // attached in onShow below.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(offer != null ? offer.title : null)
                .setMessage(offer != null ? offer.text : null)
                .setPositiveButton(payText, null)
                .create();
        // AlertDialog creates its buttons during show, so getButton is read inside the show
        // callback. The handler dismisses and then calls listener, which must be non-null.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        }));
        dialog.show();
    }

    /**
     * Get current photo path
     *
     * @return Photo path
     */
    public static String getPhotoPath() {
        // Null until createImageFile has run in this process.
        return photoPath;
    }

    /**
     * Used to encapsulate listener that returns when dialog is displayed and dismissed
     */
    private static final DialogInterface.OnShowListener showListener = dialogInterface -> {
        // The class-qualified name is needed because dialogs is declared further down; a simple
        // name inside this initializer would be an illegal forward reference.
        if (DialogUtils.dialogs == null) {
            return;
        }
        synchronized (DialogUtils.dialogs) {
            DialogUtils.dialogs.add((Dialog) dialogInterface);
        }
    };
    /**
     * Removes the dialog when it closes. dismissAllDialogs clears this listener before dismissing,
     * so it never runs during that loop.
     */
    private static final DialogInterface.OnDismissListener dismissListener = dialogInterface -> {
        if (DialogUtils.dialogs == null) {
            return;
        }
        synchronized (DialogUtils.dialogs) {
            DialogUtils.dialogs.remove(dialogInterface);
        }
    };

    /**
     * Dialogs that registered showListener and are showing. The list's own monitor guards every
     * access.
     */
    private static final List dialogs = new ArrayList<>();

    /**
     * Show registration failure on login using social medias
     *
     * @param context  Context
     * @param listener DialogInterface.OnClickListener
     */
    public static void showRegistrationDialog(Context context, final DialogInterface.OnClickListener listener) {

        // The AlertDialog closes itself after either button, so the listener only needs to react
        // to the choice. listener must be non-null.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(context.getString(R.string.registration_msg));


        builder.setPositiveButton(context.getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });

        builder.setNegativeButton(context.getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });

        // Registered with the shared listeners, so dismissAllDialogs can close it.
        Dialog dialog = builder.create();
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    /**
     * onMealPeriodSelected receives the dialog still showing, leaving closing it to the caller.
     * onChangeDateClicked is called after the dialog has been dismissed.
     */
    public interface MealPeriodListener {
        void onMealPeriodSelected(Dialog dialog, MealPeriod mealType);

        void onChangeDateClicked(Dialog dialog);
    }

    /**
     * Shows the meal periods from the one computeMealPeriodRange picks for selectedSlot through
     * the last, as tappable chips under baseView. Back can cancel it, but a tap outside cannot.
     */
    public static void showMealPeriodDialog(final Context context, MealPeriodListener mealPeriodListener, View baseView, Calendar selectedSlot, String text) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.meal_period_tutorial);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.LEFT);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // y is baseView.getBottom(), which is measured in baseView's parent's coordinates. With
        // top-left gravity, the dialog's top starts that many pixels down.
        lp.y = baseView.getBottom();
        lp.width = DimensionUtils.getScreenWidth();
        dialog.getWindow().setAttributes(lp);

        TextView textView = dialog.findViewById(R.id.selected_date_time_guests);
        textView.setText(text);
        RecyclerView recyclerView = dialog.findViewById(R.id.mealPeriod);
        recyclerView.addItemDecoration(new DrawableDividerDecoration(context,
                R.drawable.recycler_divider_trans_shape_medium, true, true));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);

        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(2);
        flexboxLayoutManager.setFlexWrap(1);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // Periods come from JSON stored in SharedPref; the list order decides chip order.
        ArrayList<MealPeriod> periods = new Gson().fromJson(SharedPref.getMealPeriods(),
                new TypeToken<ArrayList<MealPeriod>>() {
                }.getType());
        MealPeriodAdapter adapter;
        // The list is trimmed from minIndex to the end. For example, with four periods and
        // minIndex 2 the last two show; with minIndex 3 only one is left.
        List<MealPeriod> visiblePeriods = periods.subList(Utils.computeMealPeriodRange(periods, selectedSlot).minIndex, periods.size());
        // With fewer than two choices the dialog is built but never shown, and the listener is
        // never called.
        if (visiblePeriods.size() < 2) return;
        // The chips take the help text's pixel size and the list's top padding, so they match the
        // dialog's own text and spacing.
        adapter = new MealPeriodAdapter(context, dialog, mealPeriodListener, visiblePeriods,
                ((TextView) dialog.findViewById(R.id.helpTV)).getTextSize(), recyclerView.getPaddingTop());

        recyclerView.setAdapter(adapter);
        // The got-it button is hidden; selection happens only through the chips or the change-date
        // button.
        dialog.findViewById(R.id.bt_got_it).setVisibility(View.GONE);
        dialog.findViewById(R.id.bt_change_date).setOnClickListener(view -> {
            dialog.dismiss();
            mealPeriodListener.onChangeDateClicked(dialog);
        });

        dialog.show();

    }

    /**
     * Show information to user about how many person can user add for booking
     *
     * @param context  Context
     * @param count    No of person
     * @param listener DialogInterface.OnClickListener
     */
    public static void showMoreThanTenDialog(final Context context, String count, final DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back closes it without calling the listener.
        dialog.setContentView(R.layout.dialog_more_than_ten);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DimensionUtils.getScreenWidth() * .84);
        dialog.getWindow().setAttributes(lp);

        TypefacedTextView continueBtn = (TypefacedTextView) dialog.findViewById(R.id.continueBtn);
        TypefacedTextView cancelBtn = (TypefacedTextView) dialog.findViewById(R.id.cancelBtn);
        TypefacedTextView heading = dialog.findViewById(R.id.heading);
        TypefacedTextView textView = dialog.findViewById(R.id.detailsTV);
        // count is shown as given with a "?" appended, and is also the format argument of the
        // detail string. For example, "10" gives the heading "10?".
        heading.setText(count + "?");

        textView.setHTMLText(String.format(context.getString(R.string.more_than_pax_dialog_detail), count));
        // Unlike most dialogs here, the listener runs before dismiss, so it sees the dialog still
        // showing.
        continueBtn.setOnClickListener(view -> {
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            dialog.dismiss();
        });
        cancelBtn.setOnClickListener(view -> {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            dialog.dismiss();
        });
        // Tracked in the dialogs list while it is showing.
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();

    }

    public static void showCancelTransactionDialog(Context context, final DialogInterface.OnClickListener listener) {

        // "YES" is the negative button and goes to the caller's listener, which therefore receives
        // BUTTON_NEGATIVE for a confirmed cancel. "NO" only closes the dialog. It is not tracked
        // by dismissAllDialogs.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setMessage("Are you sure you want to cancel transaction")
                .setTitle("Cancel Transaction").setNegativeButton("YES", listener
                )
                .setPositiveButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alert.show();
    }

    public static void showCardResponseDialog(final Context context, final CardLandingData.CardResponseData responseData, final View.OnClickListener listener) {
        // Reuses the coupon-applied layout inside a Material dialog with the dialog_bg background.
        // The title and divider are hidden, so the icon, texts and action button remain.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("");
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.dialog_bg, null);
        builder.setBackground(drawable);
        CouponAppliedDialogBinding couponAppliedDialogBinding = CouponAppliedDialogBinding.inflate(LayoutInflater.from(context));
        builder.setView(couponAppliedDialogBinding.getRoot());
        couponAppliedDialogBinding.titleText.setVisibility(View.GONE);
        couponAppliedDialogBinding.divider.setVisibility(View.GONE);

        // Cloning, changing and applying a ConstraintSet sets the animation view to 24% of
        // contentLayout's width.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(couponAppliedDialogBinding.contentLayout);
        constraintSet.constrainPercentWidth(couponAppliedDialogBinding.couponAnimation.getId(), .24f);
        constraintSet.applyTo(couponAppliedDialogBinding.contentLayout);

        // The icon loads only when a URL is present. The coupon_applied drawable shows while it
        // loads and the placeholder drawable if it fails. Without a URL, the view keeps whatever
        // the layout gave it.
        if (StringUtils.isNotEmpty(responseData.getIcon()))
            Glide.with(context).load(responseData.getIcon()).error(R.drawable.placeholder)
                    .placeholder(R.drawable.coupon_applied).dontAnimate().into(couponAppliedDialogBinding.couponAnimation);

        if (StringUtils.isNotEmpty(responseData.getSubtitle())) {
            // 16 sp is set first and read back in pixels, then scaled by 0.85. For example, 16 sp
            // at a scaled density of 3 is 48 px, which becomes 40.8 px.
            couponAppliedDialogBinding.appliedText.setTextSize(16);
            couponAppliedDialogBinding.appliedText.setText(Html.fromHtml(responseData.getSubtitle()));
            couponAppliedDialogBinding.appliedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponAppliedDialogBinding.appliedText.getTextSize() * .85f);
            couponAppliedDialogBinding.appliedText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.gray_shade_9, null));
        } else {
            couponAppliedDialogBinding.appliedText.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(responseData.getAdditional_text())) {
            couponAppliedDialogBinding.subText.setText(Html.fromHtml(responseData.getAdditional_text()));
            // The size from the layout, in pixels, is scaled by 0.86 and set back in pixels.
            couponAppliedDialogBinding.subText.setTextSize(TypedValue.COMPLEX_UNIT_PX, couponAppliedDialogBinding.subText.getTextSize() * .86f);
            couponAppliedDialogBinding.subText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.gray_shade_7, null));
        } else {
            couponAppliedDialogBinding.subText.setVisibility(View.GONE);
        }

        // Without bottom_text the button keeps the layout's label, but it is still recoloured and
        // still calls the listener.
        if (StringUtils.isNotEmpty(responseData.getBottom_text())) {
            couponAppliedDialogBinding.actionButton.setText(responseData.getBottom_text());
        }
        couponAppliedDialogBinding.actionButton.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_shade7, null));
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        // The window gets 92% of the screen width and its content height. Not cancelable, so only
        // the action button closes it.
        int width = (int) (DimensionUtils.getScreenWidth() * 0.92);
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.setCancelable(false);

        // The listener runs before dismiss; a null listener just closes the dialog.
        couponAppliedDialogBinding.actionButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    /**
     * Use to show applied coupon dialog to user
     *
     * @param context Activity context
     * @param coupon  Coupon
     * @param listener listener view tag and green tick on click even
     * @param isUpi    show dialog differently for upi
     */
    public static void showCouponAppliedDialog(final Context context, final Coupon coupon, double mergedDiscountVal, String serverText, final View.OnClickListener listener, final boolean isUpi) {
        // coupon must be non-null, since its code builds the title and its fields build every
        // message.
        final Dialog appliedCouponDialog = new Dialog(context);
        appliedCouponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CouponAppliedDialogBinding couponAppliedDialogBinding = CouponAppliedDialogBinding.inflate(LayoutInflater.from(appliedCouponDialog.getContext()));
        appliedCouponDialog.setContentView(couponAppliedDialogBinding.getRoot());
        appliedCouponDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = appliedCouponDialog.getWindow().getAttributes();
        lp.width = (int) (DimensionUtils.getScreenWidth() * .88);
        appliedCouponDialog.getWindow().setAttributes(lp);
        couponAppliedDialogBinding.titleText.setText(coupon.getCouponCode() + " Applied!");
        // The Lottie animation loads from its URL when one is set. Otherwise the view gets the
        // static coupon icon background.
        if (StringUtils.isNotEmpty(coupon.getAppliedCouponLottie()) && !couponAppliedDialogBinding.couponAnimation.isAnimating()) {
            // Load failures are only logged, so a bad animation URL leaves the view empty rather
            // than affecting the dialog.
            couponAppliedDialogBinding.couponAnimation.setFailureListener(new LottieListener() {
                @Override
                public void onResult(Object result) {
                    AppLog.logDebug(getClass().getSimpleName(), "Lottie Error");
                }
            });
            couponAppliedDialogBinding.couponAnimation.setAnimationFromUrl(coupon.getAppliedCouponLottie());
        } else {
            couponAppliedDialogBinding.couponAnimation.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.coupon_icon_white_bg, null));
        }

        // An empty entry hides its text view below, so a coupon with no saving and no bank code
        // shows only the title and button.
        LinkedHashMap<String, String> couponMessage = buildCouponMessages(coupon, mergedDiscountVal);

        if (StringUtils.isNotEmpty(couponMessage.get("applied_text"))) {
            couponAppliedDialogBinding.appliedText.setText(Html.fromHtml(couponMessage.get("applied_text")));
        } else {
            couponAppliedDialogBinding.appliedText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(couponMessage.get("applied_sub_text"))) {
            couponAppliedDialogBinding.subText.setText(Html.fromHtml(couponMessage.get("applied_sub_text")));
        } else {
            couponAppliedDialogBinding.subText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(serverText)) {
            couponAppliedDialogBinding.actionButton.setText(serverText);

        }
        // The UPI variant only restyles: background, text colours, divider and close-icon tint.
        // Layout and behaviour do not change.
        if (isUpi) {
            couponAppliedDialogBinding.container.setBackgroundDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.coupon_applied_dialog_bg, null));
            couponAppliedDialogBinding.appliedText.setTextColor(ContextCompat.getColor(context, R.color.green_shade_0ddb8e));
            couponAppliedDialogBinding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            couponAppliedDialogBinding.subText.setTextColor(ContextCompat.getColor(context, R.color.white));
            couponAppliedDialogBinding.divider.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_shade_363636));
            couponAppliedDialogBinding.actionButton.setTextColor(ContextCompat.getColor(context, R.color.red_shade_fa5628));
            couponAppliedDialogBinding.closeIcon.setColorFilter(ContextCompat.getColor(context, R.color.gray_shade_3), PorterDuff.Mode.SRC_IN);
        }
        // Every exit calls the listener before closing: the action button, the close icon, and
        // back or outside cancel.
        couponAppliedDialogBinding.actionButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            appliedCouponDialog.dismiss();
        });
        couponAppliedDialogBinding.closeIcon.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            appliedCouponDialog.dismiss();
        });
        // A cancel hands the listener the action button as the view, so the caller handles it the
        // same way as tapping that button.
        appliedCouponDialog.setOnCancelListener(dialogInterface -> {
            if (listener != null) {
                listener.onClick(couponAppliedDialogBinding.actionButton);
            }
            appliedCouponDialog.dismiss();
        });
        appliedCouponDialog.show();
    }

    /**
     * Builds the HTML for the two coupon texts, keyed applied_text and applied_sub_text. An empty
     * value tells showCouponAppliedDialog to hide that view.
     */
    private static LinkedHashMap<String, String> buildCouponMessages(Coupon coupon, double mergedDiscountVal) {
        // A null name gives "". A name that already contains "bank" in any case is kept. Any other
        // name gets " Bank" appended; for example, "Acme" becomes "Acme Bank".
        String bankName = coupon.getName() == null ? "" : coupon.getName().toLowerCase().contains("bank") ? coupon.getName() : coupon.getName() + " Bank";
        LinkedHashMap<String, String> messages = new LinkedHashMap<>();
        messages.put("applied_sub_text", StringUtils.isNotEmpty(coupon.getBankCode()) ?
                "Pay using " + bankName + " Card." : "");
        // getDiscount must be non-null. Any type containing "cashback" takes this branch.
        if (StringUtils.isNotEmpty(coupon.getDiscount().getType()) && coupon.getDiscount().getType().contains("cashback")) {
            // A flat cashback floors the discount value, so 99.9 becomes 99. Other cashback types
            // use getCashbackAmount.
            int couponValue = "cashback_flat".equalsIgnoreCase(coupon.getDiscount().getType()) ? (int) Math.floor(coupon.getDiscount().getValue()) : coupon.getCashbackAmount();
            messages.put("applied_text", "Wohoo! You will earn cashback upto " + coupon.getCurrency() + StringUtils.appendCurrency(String.valueOf(couponValue), coupon.getCurrency()));
        } else {
            // The merged total is used only when the coupon asks for it and mergedDiscountVal is
            // not zero. For example, a saving of 50 and a merged value of 25.5 show the formatted
            // price of 75.5 as the total saved.
            if (coupon.getMergeDiscountsOfferPopup() && mergedDiscountVal != 0) {
                messages.put("applied_text",
                        coupon.getSavingAmount() > 0 ? "Wohoo!<br>Total " +
                                coupon.getCurrency() +
                                StringUtils.appendCurrency(StringUtils.formatPrice(coupon.getSavingAmount() + mergedDiscountVal), coupon.getCurrency())
                                + " Saved" : "");
            } else {
                // With no positive saving amount the text is empty, and the view is hidden.
                messages.put("applied_text", coupon.getSavingAmount() > 0 ?
                        "Wohoo! You saved an Extra " +
                                coupon.getCurrency() +
                                StringUtils.appendCurrency(String.valueOf(coupon.getSavingAmount()), coupon.getCurrency()) : "");
            }
        }
        return messages;
    }
    /**
     * Use to show request to give permissions
     *
     * @param context  Context
     * @param listener DialogInterface.OnClickListener
     */
    public static void showPermissionDialog(final Context context, final DialogInterface.OnClickListener listener) {
        // Cancelable, so back closes it without calling the listener.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.give_permission_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80% of the screen.
        lp.width = (int) (DimensionUtils.getScreenWidth() * .8);
        dialog.getWindow().setAttributes(lp);
        Button continueBtn = (Button) dialog.findViewById(R.id.continueButton);
        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);

        // Neither button dismisses the dialog, so the listener must close it through the dialog it
        // receives. listener must be non-null.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });

        dialog.show();
    }

    /**
     * Show dialog when booking not available for selected restaurants
     *
     * @param context Context
     * @param title   String title
     * @param message String message
     */
    public static Dialog showNonBookableDialog(final Context context, String title,
                                               String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_non_bookable_notify);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        // Not cancelable, so only the close button closes it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width minus DimensionUtils.scaleToDensity(100).
        lp.width = DimensionUtils.getScreenWidth() - DimensionUtils.scaleToDensity(100);
        dialog.getWindow().setAttributes(lp);

        TextView heading = (TextView) dialog.findViewById(R.id.textViewHeading);
        TextView textviewDetail = (TextView) dialog.findViewById(R.id.textviewDetail);
        Button close_btn = (Button) dialog.findViewById(R.id.closeButton);

        // An empty or null title falls back to the fixed heading.
        heading.setText(StringUtils.isEmpty(title) ? "Stay Tuned" : title);
        textviewDetail.setText(message);

        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Returned already showing, so the caller can dismiss it early. It is also in the dialogs
        // list.
        return dialog;
    }

    /**
     * Show dialog for various cases payment fails, payment success, transaction refund
     *
     * @param context   Context
     * @param icon      drawable res int icon
     * @param heading   Heading
     * @param message   Message
     * @param showRetry Boolean
     */
    public static void showPaymentDialog(final Context context, @DrawableRes int icon, String heading,
                                         final String message, boolean showRetry) {
        // No retry label and no listener: the button reads "Try Again" and both buttons only close
        // the dialog.
        showPaymentDialogFull(context, icon, heading, message, showRetry, null, null);
    }

    public static void showPaymentDialogFull(final Context context, @DrawableRes int icon, String heading,
                                             final String message, boolean showRetry, String retryText, final DialogInterface.OnClickListener listener) {
        // context must be an Activity, since it is cast. Nothing is shown on an activity that is
        // finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_payment_dialog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (DimensionUtils.getScreenWidth() * .85);
            dialog.getWindow().setAttributes(lp);
            ImageButton dialogCancel = (ImageButton) dialog.findViewById(R.id.bt_cross);
            ImageView dialogLogo = (ImageView) dialog.findViewById(R.id.image_logo);
            TextView textBold = (TextView) dialog.findViewById(R.id.bold_text);
            TextView textNormal = (TextView) dialog.findViewById(R.id.textview_normal);
            Button bt_try_again = (Button) dialog.findViewById(R.id.try_again);
            // An empty or null retryText falls back to "Try Again".
            bt_try_again.setText(StringUtils.isEmpty(retryText) ? "Try Again" : retryText);

            // Index 2 of getCompoundDrawables is the right-hand drawable. mutate gives this button
            // its own copy, so tinting it to the text colour does not recolour other users of the
            // same drawable.
            if (bt_try_again.getCompoundDrawables()[2] != null) {
                bt_try_again.getCompoundDrawables()[2].mutate().setColorFilter(bt_try_again.getCurrentTextColor(), PorterDuff.Mode.SRC_IN);
            }

            bt_try_again.setVisibility(showRetry ? View.VISIBLE : View.GONE);
            // A retry logs an event with the message shown, closes the dialog, then reports
            // BUTTON_POSITIVE.
            bt_try_again.setOnClickListener(view -> {
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("Try Again", "Try Again");
                hashMap.put("Notification", message);
                new TrackingUtils.Builder().withContext(context)
                        .track(context.getString(R.string.event_try_again), hashMap);
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            // icon must be a valid drawable resource, because the image comes from
            // ContextCompat.getDrawable.
            dialogLogo.setImageDrawable(ContextCompat.getDrawable(context, icon));
            textBold.setText(heading);
            textNormal.setText(message);

            // The cross closes the dialog and reports BUTTON_NEGATIVE. Since the dialog is not
            // cancelable, the two buttons are the only ways out.
            dialogCancel.setOnClickListener((View.OnClickListener) view -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });

            dialog.setOnShowListener(showListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }

    /**
     * Show dialog after a partner is added successfully
     *
     * @param context Context
     */
    public static void showPartnerSuccessDialog(final Context context, String plan, String heading,
                                                final String description, final String merchantCategory, DialogInterface.OnClickListener onClickListener) {
        // Like the payment dialog, context must be an Activity, and nothing is shown while it is
        // finishing.
        if (context != null && !((Activity) context).isFinishing()) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            OfferRowBinding offerRowBinding = DataBindingUtil.
                    inflate(LayoutInflater.from(dialog.getContext()), R.layout.partner_success_added_dialog, null, false);
            dialog.setContentView(offerRowBinding.getRoot());

            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = (int) (DimensionUtils.getScreenWidth() * .88);
            dialog.getWindow().setAttributes(lp);
            // Null or empty heading and description become "", so the layout's own texts never
            // show through.
            offerRowBinding.headingText.setText(StringUtils.isEmpty(heading) ? "" : heading);
            offerRowBinding.descriptionText.setText(StringUtils.isEmpty(description) ? "" : description);
            // A plan value equal to "plan", ignoring case, labels the button "OK". Anything else,
            // including null, gives "View Details".
            offerRowBinding.actionButton.setText("plan".equalsIgnoreCase(plan) ? "OK" : "View Details");
            // Each button disables itself so a second tap cannot repeat the callback. Neither
            // button dismisses, so onClickListener, which must be non-null, has to close the
            // dialog.
            offerRowBinding.actionButton.setOnClickListener(view -> {
                view.setEnabled(false);
                onClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });
            offerRowBinding.closeButton.setOnClickListener((View.OnClickListener) view -> {
                view.setEnabled(false);
                onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });

            dialog.setOnShowListener(showListener);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        }
    }

    /**
     * context must be a BaseActivity, because the binding is inflated with its layout inflater.
     */
    public static void showSoftUpdateDialog(final Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        UpdateViewBinding updateViewBinding = UpdateViewBinding.inflate(((BaseActivity) context).getLayoutInflater());
        // The layout gets a content height and only the soft-update buttons: the forced-update
        // button is hidden, while update and later are shown.
        updateViewBinding.contentLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        updateViewBinding.updateImage.setImageResource(R.drawable.soft_update);
        updateViewBinding.forceUpdateButton.setVisibility(View.GONE);
        updateViewBinding.updateButton.setVisibility(View.VISIBLE);
        updateViewBinding.laterButton.setVisibility(View.VISIBLE);
        updateViewBinding.titleText.setText(title);
        updateViewBinding.messageText.setText(message);

        dialog.setContentView(updateViewBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DimensionUtils.getScreenWidth() * .78);
        dialog.getWindow().setAttributes(lp);
        // Opening the store page leaves the dialog open. If no app can open the URL, a long toast
        // is shown instead.
        updateViewBinding.updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.play_store_web_url)));
                    context.startActivity(intent);
                } catch (Exception e) {
                    MessageUtils.showToastWithDuration(context, "Unable to Connect Try Again...", Toast.LENGTH_LONG);
                    e.printStackTrace();
                }
            }
        });
        // Only "later" records that the prompt was shown, together with the current version code.
        // Closing with back records nothing.
        updateViewBinding.laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPref.setSoftUpdateShown(true);
                SharedPref.setSoftUpdateVersion(AppUtils.getVersionCode());
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Show loading dialogs
     *
     * @param context Context
     * @param message String
     */
    public static Dialog showProgressDialog(final Context context, String message) {
        // Not cancelable; the caller must dismiss the returned dialog, or it can be closed by
        // dismissAllDialogs.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is the screen width minus DimensionUtils.scaleToDensity(100).
        lp.width = DimensionUtils.getScreenWidth() - DimensionUtils.scaleToDensity(100);
        dialog.getWindow().setAttributes(lp);
        final TextView progressText = (TextView) dialog.findViewById(R.id.progress_message);
        progressText.setText(message);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
        return dialog;
    }

    /**
     * Create a loading dialog without showing it
     *
     * @param context Context
     * @param message String
     */
    public static Dialog createLoadingDialog(final Context context, String message) {
        // Same loading dialog as showProgressDialog, but not shown. It joins the dialogs list only
        // when the caller shows it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = DimensionUtils.getScreenWidth() - DimensionUtils.scaleToDensity(100);
        dialog.getWindow().setAttributes(lp);
        final TextView progressText = (TextView) dialog.findViewById(R.id.progress_message);
        progressText.setText(message);
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }

    /**
     * receiver for the permission request
     *
     * @param requestCode
     */
    @Subscribe
    public void onWriteCameraPermissionGranted(Integer requestCode) {
        // Both codes 33 and 9876 start capture. Other Integer events are ignored, and the
        // subscriber stays registered for the next one.
        if (requestCode == 33 || requestCode == 9876) {
            // Uses the static cameraIntent, callerFragment and activeContext left by the call that
            // registered this subscriber.
            launchCamera();
            // Unregistering after the first match stops a later event with the same code from
            // starting another capture.
            BusProvider.bus.unregister(this);
            permissionSubscriber = null;
        }
    }

    private static void registerPermissionSubscriber() {
        // The old subscriber is removed first, so one permission result cannot reach two instances
        // and start two captures.
        if (permissionSubscriber != null) {
            BusProvider.bus.unregister(permissionSubscriber);
        }
        permissionSubscriber = new DialogUtils();
        BusProvider.bus.register(permissionSubscriber);
    }

    /**
     * Start the permission activity through a pending intent
     *
     * @param context     context
     * @param requestCode request code
     */
    public static void sendPermissionRequest(Context context, int requestCode) {
        final Intent sendingIntent = new Intent(context, PermissionActivity.class);
        // NEW_TASK allows starting from a context that is not an activity.
        sendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //to uniquely identify the pending intent created
        sendingIntent.putExtra("requestCode", requestCode);
        // The request code is both the PendingIntent request code and an extra, so each code gets
        // its own PendingIntent. FLAG_IMMUTABLE sets the mutability that newer Android versions
        // require to be stated.
        PendingIntent pendingIntent = PendingIntent.
                getActivity(context, requestCode, sendingIntent, PendingIntent.FLAG_IMMUTABLE);

        try {
            // If the PendingIntent has been cancelled, the exception is only printed and no
            // permission screen appears.
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

    }

    public static void sendTransactionPermissionRequest(Context context, int requestCode, long transactionId) {
        final Intent sendingIntent = new Intent(context, PermissionActivity.class);
        sendingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //to uniquely identify the pending intent created
        sendingIntent.putExtra("requestCode", requestCode);
        sendingIntent.putExtra("transactionId", transactionId);
        // Extras do not take part in PendingIntent matching. FLAG_CANCEL_CURRENT replaces any
        // earlier PendingIntent with the same code, so the new transactionId is delivered rather
        // than an old one.
        PendingIntent pendingIntent = PendingIntent.
                getActivity(context, requestCode, sendingIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

    }

    //close all the dialogs currently visible in screen
    public static void dismissAllDialogs() {
        // The list is a static final field and always set by the time a caller runs this.
        if (dialogs == null) {
            return;
        }
        synchronized (dialogs) {
            for (Object d : dialogs) {

                // Entries that are no longer showing are skipped here but still removed by clear
                // below.
                Dialog dialog = (Dialog) d;
                if (dialog.isShowing()) {
                    // Bus errors are caught and only logged, so one dialog cannot stop the loop.
                    try {
                        BusProvider.bus.unregister(dialog);
                    } catch (Exception e) {
                        AppLog.logDebug("BusProviderDialog", "error in unregistering the bus");
                    }
                    try {
                        // Clearing the dismiss listener first keeps dismissListener from removing
                        // entries from the list while this loop walks it.
                        dialog.setOnDismissListener(null);
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }
            dialogs.clear();
        }
    }

    /**
     * Called after the bundle-based error dialog has been dismissed from its button.
     */
    public interface ErrorDialogCallback {
        void onOkClicked();
    }



    /**
     * type must be non-null. "raise_query" picks the message illustration; any other value picks
     * the call-end icon.
     */
    public static void showRaiseQueryDialog(Context context, String message, String type) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogMoreThanTenBinding binding = DialogMoreThanTenBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        if (type.equals("raise_query")) {
            binding.illustrationImage.setImageResource(R.drawable.slot_msg_icon);
        } else {
            binding.illustrationImage.setImageResource(R.drawable.ic_round_call_end);
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (DimensionUtils.getScreenWidth() * .84);
        dialog.getWindow().setAttributes(lp);

        // The negative button and title are hidden, leaving the illustration, the HTML message and
        // one button.
        binding.negativeButton.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.messageText.setHTMLText(message);

        // Re-anchors continueBtn's start to startGuide through a cloned ConstraintSet applied back
        // to the layout.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.contentLayout);
        constraintSet.connect(R.id.continueBtn, ConstraintSet.START, R.id.startGuide, ConstraintSet.START);
        constraintSet.applyTo(binding.contentLayout);

        binding.positiveButton.setText("Ok, Thanks");
        // The button only closes the dialog; no caller listener exists here.
        binding.positiveButton.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setOnShowListener(showListener);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows meal periods as styled text chips. Each tap passes the chip's period and the
     * still-open dialog to the listener. textSize is in pixels and padding in pixels, both taken
     * from the dialog.
     */
    static class MealPeriodAdapter extends RecyclerView.Adapter<MealPeriodAdapter.MealPeriodViewHolder> {
        private final List<MealPeriod> items;
        private final Context context;
        private final float textSize;
        private final int padding;
        private final MealPeriodListener listener;
        private final Dialog dialog;

        public MealPeriodAdapter(Context context, Dialog dialog, MealPeriodListener listener, List<MealPeriod> items, float textSize, int padding) {
            this.items = items;
            this.context = context;
            this.textSize = textSize;
            this.padding = padding;
            this.listener = listener;
            this.dialog = dialog;
        }

        public MealPeriod getItem(int position) {
            return items.get(position);
        }

        @Override
        public void onBindViewHolder(MealPeriodViewHolder holder, int position) {
            holder.bind(position);
        }

        @Override
        public MealPeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBoxBinding checkBoxBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.filter_deal_item_view, parent, false);
            return new MealPeriodViewHolder(checkBoxBinding);
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are bound.
            return items == null ? 0 : items.size();
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }


        public class MealPeriodViewHolder extends RecyclerView.ViewHolder {
            private final ViewDataBinding binding;

            public MealPeriodViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(int position) {
                MealPeriod period = getItem(position);
                // The cast holds because onCreateViewHolder always inflates filter_deal_item_view
                // as a CheckBoxBinding.
                CheckBoxBinding checkBoxBinding = (CheckBoxBinding) binding;
                ((LinearLayout.LayoutParams) checkBoxBinding.itemText.getLayoutParams())
                        .setMargins((int) (padding * .75), 0, (int) (padding * .75), 0);
                // Only the horizontal padding is replaced; the vertical padding from the layout
                // stays.
                checkBoxBinding.itemText.setPadding(padding, checkBoxBinding.itemText.getPaddingTop(), padding, checkBoxBinding.itemText.getPaddingBottom());
                checkBoxBinding.itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                checkBoxBinding.itemText.setBackground(context.getResources().getDrawable(R.drawable.bg_meal_period_overlay));
                checkBoxBinding.itemText.setFontStyle(FontUtils.Style.MEDIUM);
                checkBoxBinding.itemText.setTextColor(context.getResources().getColor(R.color.text_regular_too_dark));
                checkBoxBinding.itemText.setText(period.name);
                // Tapping a chip does not close the dialog; the listener gets the dialog to close
                // it when it chooses.
                checkBoxBinding.itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMealPeriodSelected(dialog, period);
                    }
                });
            }
        }
    }

    /**
     * Show an info dialog to the user which includes a title, subTitle and two action buttons!
     *
     * @param context  Context of the activity
     * @param title    Title of the dialog
     * @param subTitle SubTitle of the dialog
     * @param detail   Positive button text
     * @param buttonText Negative button text
     * @param listener -> on clicking the button to get the response!
     */
    public static void showInfoDialog(final Context context, String title, String subTitle, String detail, String buttonText, final DialogInterface.OnClickListener listener) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle("");

        Drawable drawable = ResourcesCompat.getDrawable(
                context.getResources(),
                R.drawable.dialog_bg,
                null
        );
        builder.setBackground(drawable);

        DialogMoreThanTenBinding binding = DialogMoreThanTenBinding.inflateWithRoot(
                LayoutInflater.from(context), null, false
        );

        builder.setView(binding.getRoot());
        // The title is shown at 16 sp only when one is given, and only then is the message set to
        // 14 sp. Without a title the message keeps the layout's size.
        if (!StringUtils.isEmpty(title)) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(title);
            binding.titleText.setTextSize(16);
            binding.messageText.setTextSize(14);
            binding.titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.messageText.setGravity(Gravity.CENTER);
        binding.messageText.setTextColor(context.getResources().getColor(R.color.gray_shade_16));

        binding.illustrationImage.setImageResource(R.drawable.illustration_mobile_otp);

        // An empty subTitle leaves the layout's message text in place; a non-empty one is rendered
        // as HTML.
        if (!StringUtils.isEmpty(subTitle))
            binding.messageText.setText(Html.fromHtml(subTitle));

        // detail is the positive button's label; when it is empty the button is hidden.
        if (StringUtils.isEmpty(detail)) {
            binding.positiveButton.setVisibility(View.GONE);

        } else {
            binding.positiveButton.setVisibility(View.VISIBLE);
            binding.positiveButton.setAllCaps(false);
            binding.positiveButton.setText(detail);
        }

        // When there is no negative label, the negative button is hidden and the positive button's
        // start is tied to the parent (id 0), so it is not anchored to a hidden view.
        if (StringUtils.isEmpty(buttonText)) {
            binding.negativeButton.setVisibility(View.GONE);

            ConstraintSet set = new ConstraintSet();
            set.clone(binding.contentLayout);
            set.connect(binding.positiveButton.getId(), ConstraintSet.START, 0, ConstraintSet.START);
            set.applyTo(binding.contentLayout);
        } else {
            binding.negativeButton.setVisibility(View.VISIBLE);
            binding.negativeButton.setAllCaps(false);
            binding.negativeButton.setText(buttonText);
        }

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        int width = (int) (DimensionUtils.getScreenWidth() * 0.92);
        // The window gets 92% of the screen width and its content height. Not cancelable, so only
        // the buttons close it.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(false);

        // The listener runs before dismiss; a null listener just closes the dialog.
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
                dialog.dismiss();
            }
        });

        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
                dialog.dismiss();
            }
        });

        // make sure the dialog show is only called when the activity doesn't finish or else it will leak the window
        if (context instanceof Activity && !((Activity) context).isFinishing())
            dialog.show();
    }

    /**
     * The menu's sections (of the veg-only list when a filter is applied) in a dialog: a tap closes
     * it and hands the listener that section's position in the menu list, whose first row is the
     * restaurant header.
     */
    public static void showMenuHeadersDialog(Context context, MenuListingAdapter adapter, List<MenuListingData.MenuItems> headers,
                                             boolean isFilterApplied, HeaderClickAdapter.HeaderClickListener listener) {
        // The content is a plain RecyclerView listing the headers. No width or background is set,
        // so the platform dialog defaults apply.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // On a tap, the adapter's current rows are searched for the first one with an empty id and
        // the same title as the tapped header, and its index plus one is reported. For example, a
        // match at index 3 reports 4. A header with a null title, or no match, only closes the
        // dialog.
        list.setAdapter(new HeaderClickAdapter(headers, position -> {
            dialog.dismiss();
            List<MenuListingData.MenuItems> rows = adapter.getMenuItems();
            for (int i = 0; i < rows.size(); i++) {
                if (StringUtils.isEmpty(rows.get(i).getId()) && headers.get(position).getTitle() != null
                        && headers.get(position).getTitle().equals(rows.get(i).getTitle())) {
                    listener.onHeaderClick(i + 1);
                    return;
                }
            }
        }));
        dialog.setContentView(list);
        dialog.show();
    }

    /**
     * Asks whether to delete the given address: "Yes" answers BUTTON_POSITIVE, "No" BUTTON_NEGATIVE;
     * either closes the dialog first.
     */
    public static void showConfirmDialog(final Context context, String address, final DialogInterface.OnClickListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the address-delete layout through a BaseConfirmBinding. It is not tracked, so
        // dismissAllDialogs does not close it.
        BaseConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.address_delete_dialog, null, false);
        dialog.setContentView(binding.getRoot());
        binding.title.setText(R.string.delete_address);
        binding.address.setText(address);
        binding.noBtn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        });
        binding.yesBtn.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        });
        dialog.show();
    }
}
