/*
 * Opens the camera that faces the requested way, sets the supported preview size and frame-rate
 * range closest to the request, and feeds preview frames to the detector. The builder fills the
 * fields, start opens the camera and a single worker thread, onPreviewFrame hands at most one
 * frame at a time to that thread, and stop or release tears both down. The detecting flag is the
 * state shared between the camera callback and the worker. It is claimed before a frame is queued
 * and cleared when detection ends, so frames that arrive in between are dropped.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the device camera for a detector: the preview shows on the given surface and preview
 * frames go to the detector, one at a time, as bitmap frames on a worker thread (frames that
 * arrive while one is being detected are skipped). Focus and flash modes apply where the camera
 * supports them.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    /**
     * Freed only by release, after stop has drained the worker, so no frame is still being
     * detected when it goes.
     */
    private final Detector<?> detector;
    /**
     * Left at 0 when the builder never sets it, which is Camera.CameraInfo.CAMERA_FACING_BACK.
     */
    private int facing;
    private int requestedPreviewWidth;
    private int requestedPreviewHeight;
    private float requestedFps;
    private String focusMode;
    private String flashMode;
    private Camera camera;
    private ExecutorService frameExecutor;
    /**
     * True while a frame is queued or being detected. The camera callback sets it and the worker
     * clears it.
     */
    private final AtomicBoolean detecting = new AtomicBoolean();

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public void start(SurfaceHolder holder) throws IOException {
        // A second start while the camera is open does nothing, even with a different holder.
        if (camera != null) return;
        int cameraId = cameraIdFor(facing);
        // cameraIdFor returns -1 when no camera matches, and that becomes a checked failure here
        // instead of an open of an invalid id.
        if (cameraId < 0) throw new IOException("No camera faces " + facing);
        camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
        if (size != null) parameters.setPreviewSize(size.width, size.height);
        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        // onPreviewFrame hands the bytes to YuvImage as NV21, so the two formats must stay the
        // same.
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Unset modes, and modes the camera does not list, are skipped, so setParameters never
        // gets them.
        if (supports(parameters.getSupportedFocusModes(), focusMode)) parameters.setFocusMode(focusMode);
        if (supports(parameters.getSupportedFlashModes(), flashMode)) parameters.setFlashMode(flashMode);
        camera.setParameters(parameters);
        // The executor must exist before the callback is set, since onPreviewFrame ignores frames
        // while it is null.
        frameExecutor = Executors.newSingleThreadExecutor();
        camera.setPreviewCallback(this::onPreviewFrame);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            // Clearing the callback before release stops further frames from reaching
            // onPreviewFrame.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (frameExecutor != null) {
            frameExecutor.shutdown();
            try {
                // Waits for a detection already running. Release calls this first, so the detector
                // is freed only after the last receiveFrame returns.
                frameExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the executor is still dropped below.
                Thread.currentThread().interrupt();
            }
            frameExecutor = null;
        }
    }

    public void release() {
        stop();
        detector.release();
    }

    /**
     * The mode is kept even with no camera open, and the next start applies it. An open camera
     * that does not list the mode keeps its current flash mode.
     */
    public void setFlashMode(String mode) {
        flashMode = mode;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (supports(parameters.getSupportedFlashModes(), mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        }
    }

    private void onPreviewFrame(byte[] data, Camera previewCamera) {
        // compareAndSet claims the single slot. If a frame is already in flight it fails, and this
        // frame is dropped.
        if (data == null || frameExecutor == null || !detecting.compareAndSet(false, true)) return;
        // The size is read here, on the callback thread, from the camera that delivered the frame;
        // the worker uses only the captured value.
        Camera.Size size = previewCamera.getParameters().getPreviewSize();
        frameExecutor.execute(() -> {
            try {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // Converts the NV21 bytes to a JPEG at quality 90, then decodes that into the
                // Bitmap the Frame is built from.
                new YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                        .compressToJpeg(new Rect(0, 0, size.width, size.height), 90, jpeg);
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
                detector.receiveFrame(new Frame.Builder().setBitmap(bitmap).build());
            } finally {
                // In finally, so a throwing detector still frees the slot; otherwise no later
                // frame would reach detection.
                detecting.set(false);
            }
        });
    }

    private static int cameraIdFor(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first id that matches, so with two cameras facing the same way the lower id
        // wins.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) return id;
        }
        return -1;
    }

    private Camera.Size closestSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes == null) return null;
        for (Camera.Size size : sizes) {
            // The distance is the sum of the width and height differences. For a request of
            // 1600x1024, 1920x1080 scores 320+56=376 and 1280x720 scores 320+304=624, so 1920x1080
            // wins. On a tie the earlier entry stays, because the test is strict.
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Camera fps ranges are scaled by 1000, so 30 fps becomes 30000.
        int wanted = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges == null) return null;
        for (int[] range : ranges) {
            // Both ends are compared with the wanted rate: for 30 fps, [30000,30000] scores 0 and
            // [15000,30000] scores 15000. An unset rate of 0 picks the range whose ends are
            // smallest.
            int diff = Math.abs(wanted - range[0]) + Math.abs(wanted - range[1]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    private static boolean supports(List<String> modes, String mode) {
        // A null mode and a camera that reports no list both count as unsupported.
        return mode != null && modes != null && modes.contains(mode);
    }

    /**
     * Fills the private fields of one CameraSource. build returns that same instance, and start
     * reads the fields only when it opens the camera.
     */
    public static class CameraSourceBuilder {
        private final CameraSource cameraSource;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            cameraSource = new CameraSource(detector);
        }

        public CameraSourceBuilder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            cameraSource.requestedFps = fps;
            return this;
        }

        public CameraSourceBuilder setFocusMode(String mode) {
            cameraSource.focusMode = mode;
            return this;
        }

        public CameraSourceBuilder setFlashMode(String mode) {
            cameraSource.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }
}
