/*
 * Keeps one cached profile picture, a file named profile.jpg in the app data directory, and shows
 * it in registered ImageViews. A URL change starts a Volley download on the main thread; the
 * bitmap is saved on a background executor, the URL is stored in SharedPref, and every live bound
 * view is then redrawn. The download request, the download flag and the list of weakly held views
 * are static state shared by all callers. Separate helpers decode scaled, EXIF-rotated bitmaps
 * from file paths, content URIs and raw streams, capped at DeviceUtils.getMaxImageSize.
 */
package com.seltafen.zenvovio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.seltafen.zenvovio.ZenvoVio;
import com.seltafen.zenvovio.network.Network;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import lombok.SneakyThrows;

public class ProfilePicUtils {


    /**
     * Views are held weakly so that binding does not keep them alive. Entries whose view has been
     * collected are skipped in refreshImageViews. Every access synchronizes on the list itself.
     */
    private static ArrayList weakImageViews = new ArrayList(1);

    /**
     * Set true when a fetch starts and cleared on a Volley error or once the background save
     * attempt ends.
     */
    private static boolean isDownloading = false;
    /**
     * The most recent Volley request, kept so a later fetch can cancel it.
     */
    private static ImageLoader.ImageContainer pendingRequest = null;

    /**
     * Runs on the main looper when applyProfilePicUrl posts from a background thread.
     */
    static void startDownload(final String url) {
        fetchImage(url);
    }


    /**
     * Shows the current picture sized to the view, then registers the view so later saves redraw
     * it. If the view is not laid out yet, its width and height are 0 and the full-size image is
     * decoded.
     */
    public static void bindImageView(ImageView iv) {
        iv.setImageDrawable(loadScaledDrawable(iv.getWidth(), iv.getHeight()));
        synchronized (weakImageViews) {
            weakImageViews.add(new WeakReference(iv));
        }
    }

    public static void deleteProfilePic() {
        SharedPref.setProfilePicUrl(null);
        File f = new File(DeviceUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg");
        f.delete();
    }

    /**
     * Falls back to the bundled placeholder when no file is cached. Scaling happens only when both
     * sizes are positive. A bounds-only pass reads the image size, ExifUtil then picks the sample
     * size, and RGB_565 uses 2 bytes per pixel instead of 4. With a zero size the default options
     * decode at full resolution.
     */
    private static Drawable loadScaledDrawable(int scaleWidth, int scaleHeight) {
        File f = new File(DeviceUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg");
        Drawable result = null;
        if(!f.exists()) {
            result = ZenvoVio.getAppResources().getDrawable(R.drawable.profile_image);
        } else {
            String absFilePath = f.getPath();
            BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
            if (scaleWidth > 0 && scaleHeight > 0) {
                factoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(absFilePath, factoryOptions);
                factoryOptions.inSampleSize = ExifUtil.calculateInSampleSize(factoryOptions, scaleWidth, scaleHeight);
                factoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                factoryOptions.inDither = true;
                factoryOptions.inJustDecodeBounds = false;
            }
            // Rotation comes from the file's EXIF data, so the file path is passed along with the
            // decoded bitmap.
            Bitmap rotatedBitmap = ExifUtil.rotateBitmap(absFilePath, BitmapFactory.decodeFile(absFilePath, factoryOptions));
            result = new BitmapDrawable(ZenvoVio.getAppResources(), rotatedBitmap);
        }
        return result;
    }

    private static void fetchImage(final String url) {
        if(pendingRequest!=null && pendingRequest.getRequestUrl().equals(url)) {
            //the result is ignored, the request is restarted below
        }
        // Cancelling the previous request keeps only one download in flight, so a late response
        // for an older URL cannot overwrite a newer picture.
        isDownloading = true;
        //cancel any existing, to prevent multiple request for image download
        if(pendingRequest!=null) {
            pendingRequest.cancelRequest();
        }
        //load image from network
        pendingRequest = Network.getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                isDownloading = false;
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean immediate) {
                // Volley first calls back immediately with a null bitmap when the image is not
                // cached, so only a non-null bitmap is saved.
                final String requestUrl = response.getRequestUrl();
                final Bitmap bitmap = response.getBitmap();
                if(bitmap!=null) {
                    // The save goes to the executor because saveBitmap throws on the main thread.
                    // The URL is stored only after the save succeeds, so a failed write leaves the
                    // old URL in place and the next update retries. The finally block clears the
                    // flag either way.
                    AppExecutors.getExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AppLog.logDebug("ProfilePic", "~~~~downloadBitmap~~~~");
                                saveBitmap(bitmap);
                                SharedPref.setProfilePicUrl(requestUrl);
                            } catch (Exception ex) {
                            } finally {
                                isDownloading = false;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Two-pass decode: the first pass reads only the bounds, and the second decodes at the
     * computed sample size in ARGB_8888 and then applies EXIF rotation from the path.
     */
    public static Bitmap decodeScaledBitmap(Context context, String path) {
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, boundsOptions);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Calculate inSampleSize
        options.inSampleSize = ExifUtil.calculateInSampleSize(boundsOptions, DeviceUtils.getMaxImageSize(), DeviceUtils.getMaxImageSize());
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap rotatedBitmap = ExifUtil.rotateBitmap(path, BitmapFactory.decodeFile(path, options));
        return rotatedBitmap;
    }

    /**
     * Tries the file path first so EXIF rotation is applied; the content stream fallback decodes
     * without rotation. openInputStream's FileNotFoundException reaches the caller.
     */
    @SneakyThrows
    public static Bitmap decodeBitmapFromUri(Context context, Uri uri) throws IOException {
        try {

            // Any exception or null result on the path route falls through to the stream route
            // below.
            String filePath = DeviceUtils.getFilePathFromUri(context, uri);
            if (filePath != null && !filePath.isEmpty()) {
                Bitmap bitmap = decodeScaledBitmap(context, filePath);
                if (bitmap != null)
                    return bitmap;

            }
        } catch (Exception e) {

        }


        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        // The bounds pass consumes the stream, so a second stream is opened for the real decode.
        // Try-with-resources closes both streams.
        try (InputStream boundsStream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Calculate inSampleSize
        options.inSampleSize = ExifUtil.calculateInSampleSize(boundsOptions, DeviceUtils.getMaxImageSize(), DeviceUtils.getMaxImageSize());
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        try (InputStream decodeStream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(decodeStream, null, options);
        }
    }

    @SneakyThrows
    public static Bitmap decodeBitmapFromStream(InputStream is) {
        // Reads the whole stream into a growing array before decoding. The array starts empty, and
        // whenever the bytes read would overflow it, it grows to twice the new total. For example,
        // with 1024-byte reads it grows to 2048 bytes, then stays at 2048, then grows to 6144.
        // Only the first byteReadBefore bytes are valid, so that count is passed to
        // decodeByteArray. The stream is not closed here.
        byte[] buffer = {};
        byte[] bufferChunk = new byte[1024];
        int byteReadBefore = 0;
        int bytesRead = 0;
        while ((bytesRead = is.read(bufferChunk)) > -1) {
            // A zero-byte read adds nothing and the loop keeps reading until read returns -1.
            if (bytesRead == 0)
                continue;
            int byteReadAfter = byteReadBefore + bytesRead;
            if (byteReadAfter > (buffer.length)) {
                byte[] grownBuffer = new byte[(byteReadAfter) * 2];
                System.arraycopy(buffer, 0, grownBuffer, 0, byteReadBefore);
                buffer = grownBuffer;
            }
            System.arraycopy(bufferChunk, 0, buffer, byteReadBefore, bytesRead);
            byteReadBefore += bytesRead;
        }
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        boundsOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(buffer, 0, byteReadBefore, boundsOptions);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Calculate inSampleSize
        options.inSampleSize = ExifUtil.calculateInSampleSize(boundsOptions, DeviceUtils.getMaxImageSize(), DeviceUtils.getMaxImageSize());
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        return BitmapFactory.decodeByteArray(buffer, 0, byteReadBefore, options);
    }

    /**
     * Callers must be off the main thread. The bitmap is compressed as PNG, which ignores the
     * quality value of 100. The stream is closed in finally even if compress throws. Bound views
     * are refreshed only after the write completes.
     */
    private static void saveBitmap(Bitmap bitmap) throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IOException("Cannot perform IO on main thread");
        File f = new File(DeviceUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg");
        FileOutputStream fos = new FileOutputStream(f);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        refreshImageViews();
    }

    /**
     * Downloads only when the URL differs from the stored one; otherwise the URL is simply stored
     * again.
     */
    public static void updateProfilePic(String imageUrl) {
        applyProfilePicUrl(imageUrl, true);
    }

    private static void applyProfilePicUrl(final String imageUrl, boolean fetch) {
        // A null or empty URL changes nothing.
        if(imageUrl == null || imageUrl.isEmpty()) {
            //nothing to apply
        } else {
            String existingUrl = SharedPref.getProfilePicUrl();
            // When fetching is wanted and the URL is new, the URL is stored later by the download
            // callback, not here. Volley's ImageLoader must be called on the main thread, so
            // background callers post the work to the main looper.
            if (!existingUrl.equals(imageUrl) && fetch) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    fetchImage(imageUrl);
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startDownload(imageUrl);
                        }
                    });
                }
            } else {
                // Reached when the URL is unchanged or when saveProfilePic has already written the
                // file, so the URL is recorded without a download.
                SharedPref.setProfilePicUrl(imageUrl);
            }
        }
    }

    /**
     * Sets the label to upload when no picture is cached and to edit when one exists.
     */
    public static void updateUploadLabel(TypefacedTextView uploadTv) {
        File f = new File(DeviceUtils.getDataDir(ZenvoVio.getAppContext()), "profile.jpg");
        if(!f.exists()) {
            uploadTv.setText(R.string.upload);
        } else {
            uploadTv.setText(R.string.edit);
        }
    }

    private static void refreshImageViews() {
        Iterator<WeakReference> iterator;
        synchronized (weakImageViews) {
            // Iterates over a copy taken under the lock, so decoding does not hold the lock and
            // concurrent bindImageView calls cannot disturb the loop.
            iterator = new ArrayList<WeakReference>(weakImageViews).iterator();
        }
        while(iterator.hasNext()) {
            WeakReference ref = iterator.next();
            final ImageView iv = (ImageView) ref.get();
            if(iv == null) {
                continue;
            }
            // Decoding runs on the calling thread, which is the executor thread after a download.
            // Only setImageDrawable is posted, because views must be touched on the main thread.
            final Drawable drawable = loadScaledDrawable(iv.getWidth(), iv.getHeight());
            if(Looper.myLooper() == Looper.getMainLooper()) {
                iv.setImageDrawable(drawable);
            } else {
                (new Handler(Looper.getMainLooper())).post(new Runnable() {
                    public void run() {
                        iv.setImageDrawable(drawable);
                    }
                });
            }
        }
    }

    /**
     * Must be called off the main thread, or saveBitmap throws IOException. The URL is recorded
     * with fetch disabled, so no download is started.
     */
    public static void saveProfilePic(String imageUrl, Bitmap bitmap) throws IOException {
        saveBitmap(bitmap);
        applyProfilePicUrl(imageUrl, false);
    }
}
