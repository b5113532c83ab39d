/*
 * Runs a camera barcode scanner screen and returns a recognized link as the activity result.
 * onCreate looks up the views and either builds the CameraSource or asks for camera permission;
 * onRequestPermissionsResult builds it once permission is granted. onResume starts the preview,
 * onPause stops it and onDestroy releases it. Camera detections arrive through the ScanListener
 * callback onBarcodeDetected, and a picked gallery image is decoded in onActivityResult. Both
 * paths route the raw value by host: direct links are returned at once, short-link hosts are
 * resolved through resolveBranchLink over a lazily created Volley queue, and anything else shows a
 * snackbar.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class BarcodeCaptureActivity extends AppCompatActivity implements BarcodeScanContract.ScanListener{

    /**
     * Passed to the tracker factory as the drawing overlay, and also the anchor view for every
     * Snackbar.
     */
    private GraphicOverlay graphicOverlay;
    private CameraSourcePreview preview;
    /**
     * Stays null until createCameraSource runs, and is reset to null if starting fails;
     * startCameraSource and setTorchEnabled both skip a null source.
     */
    private CameraSource cameraSource;
    /**
     * UI toggle state for the flash button; it reaches the camera only through setTorchEnabled.
     */
    private boolean flashOn = false;
    /**
     * Ties the GET_CONTENT launch in onCreate to its result in onActivityResult.
     */
    private final int galleryRequestCode = 1;
    /**
     * Created on the first Branch lookup and reused after that; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * The listener runs on every insets dispatch, so padding follows rotation and bar changes, and
     * v is the same view the listener was set on.
     */
    public static void setInsetsPaddingListener(final View view, final boolean insetTop, final boolean insetBottom) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> applyInsetsPadding(insetTop, view, insetBottom, v, windowInsets));
    }
    /**
     * Builds a detector for the default formats, and MultiProcessor asks the factory for a tracker
     * for each barcode it follows. Callers in this class pass autoFocus true and useFlash false.
     */
    private void createCameraSource(boolean autoFocus, boolean useFlash) {
        Context applicationContext = getApplicationContext();
        BarcodeDetector detector = new BarcodeDetector.Builder(applicationContext).build();
        BarcodeTrackerFactory barcodeTrackerFactory = new BarcodeTrackerFactory(graphicOverlay, this);
        detector.setProcessor(new MultiProcessor.Builder(barcodeTrackerFactory).build());
        // Registering a null receiver returns the current sticky broadcast, so a non-null result
        // means storage is low. This only logs a warning; the camera source is still built.
        if (!detector.isOperational() && registerReceiver(null, new IntentFilter("android.intent.action.DEVICE_STORAGE_LOW")) != null) {
            Log.w("Barcode-reader", getString(StringResources.low_storage_error));
        }
        // The requested preview size is the screen height by the width plus the status bar; for
        // example, 2400 by 1080 with a 63 px status bar requests 2400 by 1143. A null focus or
        // flash mode is passed when its flag is off.
        cameraSource = new CameraSource.CameraSourceBuilder(getApplicationContext(), detector).setFacing(0).setRequestedPreviewSize((getResources().getDisplayMetrics().heightPixels), (getResources().getDisplayMetrics().widthPixels + getStatusBarHeight())).setRequestedFps(15.0f).setFocusMode(autoFocus ? "continuous-picture" : null).setFlashMode(useFlash ? "torch" : null).build();
    }

    /**
     * Resolves a Branch link through the Branch API and returns its deep link path (or the
     * scanned link itself when none is found) as the activity result.
     */

    private void resolveBranchLink(String branchLink){
        // Uri.encode escapes the scanned link so its own query characters stay inside the url
        // parameter of the API request.
        String requestURL = "https://api2.branch.io/v1/url?url="+Uri.encode(branchLink)+"&branch_key=BRANCH_KEY_PLACEHOLDER";
        StringRequest branchRequest = new StringRequest(Request.Method.GET, requestURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                String redirect = null;
                String feature = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject throws when "data" is missing, which skips to finally with
                    // redirect still null. optString gives an empty string when the key is absent.
                    redirect = jsonObject.getJSONObject("data").optString("$deeplink_path");
                    if(!TextUtils.isEmpty(redirect) && redirect.contains("https:")){
                        redirect = redirect.substring(redirect.indexOf("https:"));
                    }
                    feature = jsonObject.optJSONObject("data").optString("~feature");
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Because this runs in finally, the result is set and the activity finishes
                    // even after a JSONException. An empty or missing redirect falls back to the
                    // scanned link itself.
                    Uri resultUri = Uri.parse(TextUtils.isEmpty(redirect) ? branchLink : redirect);
                    Intent resultIntent = new Intent();
                    resultIntent.setData(resultUri);
                    resultIntent.putExtra("source", "QR-Code");
                    // The "url" extra tells the caller which path produced the result: "Branch"
                    // here, "TableBook" for direct links.
                    resultIntent.putExtra("url", "Branch");
                    resultIntent.putExtra("feature", feature);
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the activity stays open with a snackbar, so the user
                // can scan again.
                String message = error.getMessage();
                Snackbar.make(graphicOverlay, "Something seems to have gone wrong. Please try again later.", 0).show();
            }
        });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BarcodeCaptureActivity.this);
        }
        requestQueue.add(branchRequest);
    }

    /**
     * Applies {@link WindowInsetsCompat} to the provided View's padding. Padding for given system
     * bars will be set if the respective inset param is set to True.
     *
     * @param view View to apply padding on.
     * @param hasTopPadding True to add top padding, false otherwise.
     * @param hasBottomPadding True to add bottom padding, false otherwise.
     * @param v Intercepted view.
     * @param windowInsets Insets to apply to the {@code view}' padding.
     * @return The given insets, unchanged
     */
    private static WindowInsetsCompat applyInsetsPadding(
            boolean hasTopPadding,
            View view,
            boolean hasBottomPadding,
            View v,
            WindowInsetsCompat windowInsets) {
        // Cutout insets are combined with the system bars so the padding also clears a notch.
        Insets systemBarInsets =
                windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // A side whose flag is false keeps the view's current padding, while left and right always
        // take the inset values. The insets are returned unconsumed.
        int paddingTop = hasTopPadding ? systemBarInsets.top : view.getPaddingTop();
        int paddingBottom = hasBottomPadding ? systemBarInsets.bottom : view.getPaddingBottom();
        view.setPadding(systemBarInsets.left, paddingTop, systemBarInsets.right, paddingBottom);
        return windowInsets;
    }

    // Colors the decor view and optionally pads it above the navigation bar.
    private static WindowInsets applyNavigationBarInsets(int color, boolean padNavigationBar, View view, WindowInsets windowInsets) {
        // Called only on API 35 and above, from setSystemBarColors. The decor background supplies
        // the bar color, and the optional bottom padding leaves that color visible under the
        // navigation bar.
        Insets navigationBarInsets = Insets.wrap(windowInsets.getInsets(WindowInsets.Type.navigationBars()));
        view.setBackgroundColor(color);
        view.setPadding(0, 0, 0, padNavigationBar ? navigationBarInsets.bottom : 0);
        return windowInsets;
    }

    /**
     * Request code 2 must match the check in onRequestPermissionsResult. When a rationale should
     * be shown, the request is deferred until the user taps the top layout.
     */
    private void requestCameraPermission() {
        Log.w("Barcode-reader", "Camera permission is not granted. Requesting permission");
        final String[] permissions = {"android.permission.CAMERA"};
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
            ActivityCompat.requestPermissions(this, permissions, 2);
            return;
        }
        // Kept in a local variable because inside the anonymous listener, this refers to the
        // listener itself.
        final Activity thisActivity = this;
        findViewById(IdResources.topLayout).setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                ActivityCompat.requestPermissions(thisActivity, permissions, 2);
            }
        });
    }

    /**
     * Passing false asks for light status bar icons, which suit the black bars set in onCreate.
     */
    public static void setLightStatusBars(Window window, View view, boolean light) {
        WindowCompat.getInsetsController(window, view).setAppearanceLightStatusBars(light);
    }

    /**
     * From API 35 the color goes through an insets listener on the decor view; older versions use
     * the window's bar color setters.
     */
    public static void setSystemBarColors(Window window, int color, boolean includeNavigationBar) {
        if (Build.VERSION.SDK_INT >= 35) {
            window.getDecorView().setOnApplyWindowInsetsListener((view, windowInsets) -> applyNavigationBarInsets(color, includeNavigationBar, view, windowInsets));
        } else {
            window.setStatusBarColor(color);
            if (includeNavigationBar) {
                window.setNavigationBarColor(color);
            }
        }
    }

    /**
     * A non-zero result from Play services shows an error dialog, but execution still continues.
     */
    private void startCameraSource() {

        int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                getApplicationContext());
        if (code != 0) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001).show();
        }

        // If the source is null (permission not granted yet or a start failed), nothing starts. On
        // an IOException the source is released and cleared, so later calls skip it.
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e("Barcode-reader", "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * getIdentifier returns 0 when the platform dimen is missing, and 0 is then used as the
     * height.
     */
    public int getStatusBarHeight() {
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return getResources().getDimensionPixelSize(identifier);
        }
        return 0;
    }

    private static boolean hasHost(String link, String... hosts) {
        String host = Uri.parse(link).getHost();
        if (host == null) {
            return false;
        }
        for (String expected : hosts) {
            if (expected.equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is read once into a local variable, and with no camera source the call does
     * nothing.
     */
    public void setTorchEnabled(boolean enabled) {
        String flashMode;
        CameraSource source = cameraSource;
        if (enabled) {
            flashMode = "torch";
        } else {
            flashMode = "off";
        }
        if (source != null) {
            source.setFlashMode(flashMode);
        }
    }

    // ScanListener interface implementation
    @Override
    public void onBarcodeDetected(Barcode barcode) {

        // A null barcode or a null raw value shows "No data found" and leaves scanning active.
        if(barcode != null && barcode.rawValue != null) {

            String link =  barcode.rawValue;
            if(hasHost(link, "www.tablebook.example")) {
                Uri resultUri = Uri.parse(link);
                Intent resultIntent = new Intent();
                resultIntent.setData(resultUri);
                resultIntent.putExtra("source", "QR-Code");
                resultIntent.putExtra("url", "TableBook");
                // Any exception from setResult or finish is caught, and the activity stays open
                // with a snackbar.
                try {
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                } catch (Exception e) {
                    Snackbar.make(graphicOverlay, "Something seems to have gone wrong. Please try again later.", 0).show();
                    e.printStackTrace();
                }
            } else if(hasHost(link, "links.tablebook.example", "b.tablebook.example")) {

                resolveBranchLink(link);

            } else {
                Snackbar.make(graphicOverlay, "Unverified link.", 0).show();
            }

        } else {
            Snackbar.make(graphicOverlay, "No data found", 0).show();
        }
    }

    /**
     * Acts only on the gallery request code with RESULT_OK and a non-null intent; every other
     * result is ignored after super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri data;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK && intent != null) {
            data = intent.getData();
            try {
                // An IOException from loading the image is only printed, and no message is shown.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data);
                // A new detector is built for each picked image and released right after detect.
                BarcodeDetector detector = new BarcodeDetector.Builder(this).setBarcodeFormats(256).build();
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<Barcode> barcodes = detector.detect(frame);
                detector.release();
                // Only the barcode at index 0 is used; any others in the image are ignored.
                if (barcodes.size() != 0 && barcodes.valueAt(0).rawValue != null) {
                    String link = barcodes.valueAt(0).rawValue;
                    if(hasHost(link, "www.tablebook.example")) {
                        Uri resultUri = Uri.parse(link);
                        Intent resultIntent = new Intent();
                        resultIntent.setData(resultUri);
                        resultIntent.putExtra("source", "QR-Code");
                        resultIntent.putExtra("url", "TableBook");
                        try {
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        } catch (Exception e) {
                            Snackbar.make(graphicOverlay, "Something seems to have gone wrong. Please try again later.", 0).show();
                            e.printStackTrace();
                        }
                    } else if(hasHost(link, "links.tablebook.example", "b.tablebook.example", "short.tablebook.example", "w.tablebook.example")) {
                        resolveBranchLink(link);
                    } else {
                        Snackbar.make(graphicOverlay, "Unverified link.", 0).show();
                    }
                } else {
                    Snackbar.make(graphicOverlay, "No data found", 0).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Views are looked up before createCameraSource because the tracker factory is handed
     * graphicOverlay.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.barcode_capture);

        preview = findViewById(IdResources.preview);
        graphicOverlay = findViewById(IdResources.graphicOverlay);

        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean cameraGranted = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0;

        if (cameraGranted) {
            createCameraSource(true, false);
        } else {
            requestCameraPermission();
        }

        // Flips the flag, applies it to the torch, and mirrors it in the button's selected state.
        findViewById(IdResources.flash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flashOn = !flashOn;
                setTorchEnabled(flashOn);
                view.setSelected(flashOn);
            }
        });

        findViewById(IdResources.gallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the picker for a single image; the result is handled in onActivityResult.
                // If no app can pick images, the exception is only printed.
                Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*");
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                try {
                    startActivityForResult(intent, galleryRequestCode);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(IdResources.backButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Only the top layout's top padding tracks the insets; its bottom padding is left as it
        // is.
        setInsetsPaddingListener(findViewById(IdResources.topLayout), true, false);
        Window window = getWindow();
        setLightStatusBars(window, findViewById(IdResources.topLayout), false);
        setSystemBarColors(window, ContextCompat.getColor(this, ColorResources.black), true);
    }

    /**
     * Stopping the queue ends Volley's dispatcher threads, and releasing the preview frees the
     * camera.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Pairs with onResume, which starts the preview again through startCameraSource.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (preview != null) {
            preview.stop();
        }
    }

    /**
     * Results for other request codes go to super untouched.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 2) {
            StringBuilder sb = new StringBuilder();
            sb.append("Got unexpected permission result: ").append(requestCode);
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Only the first result is checked, since exactly one permission is requested. The preview
        // starts when onResume next calls startCameraSource.
        if (grantResults.length != 0 && grantResults[0] == 0) {
            createCameraSource(true, false);
            return;
        }
        // An empty result array, as from an interrupted request, is logged as "(empty)".
        Log.e("Barcode-reader", new StringBuilder().append("Permission not granted: results len = ").append(grantResults.length).append(" Result code = ").append(grantResults.length > 0 ? (Object) Integer.valueOf(grantResults[0]) : "(empty)").toString());
        // OK in the dialog finishes the activity, since scanning cannot work without the camera.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        };
        new AlertDialog.Builder(this).setTitle("TableBook App").setMessage(StringResources.no_camera_permission).setPositiveButton(StringResources.ok, onClickListener).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCameraSource();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }
}
