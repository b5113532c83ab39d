/*
 * Drives the barcode capture activity under Robolectric through two failure paths: a gallery image
 * with no code in it, and a denied camera permission. Each test sets the shadow application's
 * camera permission, builds the activity with a plain explicit intent, and feeds it a result. It
 * then idles the main looper so that posted UI work has run before the assertions read the screen.
 */
package com.google.android.gms.samples.vision.barcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.renlato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The QR scan for paying a bill, opened as the PayEazy landing and the home feed open it (their
 * hosts are not in the build yet, so the screen is started with the same plain intent).
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureActivityTest {

    /** A picked photo with no QR code in it leaves the user on the scanner, told so. */
    @Test
    public void galleryPictureWithoutCodeShowsNoDataFound() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Set before setup() so the permission state is already in place while the activity is
        // created, started and resumed.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ActivityController<BarcodeCaptureActivity> controller =
                Robolectric.buildActivity(BarcodeCaptureActivity.class, new Intent(app, BarcodeCaptureActivity.class)).setup();
        BarcodeCaptureActivity activity = controller.get();

        activity.findViewById(R.id.gallery).performClick();
        // The gallery button must start an activity for a result, and this returns that intent so
        // the same request can be answered below.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.GET_CONTENT", picker.getAction());

        // A 40x40 all-white PNG written to the app cache gives the picker a real, decodable image
        // that holds no barcode.
        File photo = new File(app.getCacheDir(), "bill.png");
        Bitmap plain = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            plain.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker with RESULT_OK and a file URI, as a gallery app would, and idling the
        // main looper then lets the decode and the Snackbar run.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        // Looked up by the Material library's snackbar_text id, which findViewById on the activity
        // reaches because the Snackbar is placed inside the activity's view tree.
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("No data found", message.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** Without the camera the screen explains why and closes on OK. */
    @Test
    public void refusedCameraExplainsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        BarcodeCaptureActivity activity = Robolectric.buildActivity(BarcodeCaptureActivity.class,
                new Intent(app, BarcodeCaptureActivity.class)).setup().get();

        // Calls the permission callback directly with request code 2 and grant result -1, the
        // platform's PERMISSION_DENIED value, instead of going through a system prompt.
        activity.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_camera_permission),
                shadowOf(dialog).getMessage().toString());
        // Clicking the positive button and idling the looper lets the dialog's listener run, and
        // isFinishing then shows whether finish() was called.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }
}
