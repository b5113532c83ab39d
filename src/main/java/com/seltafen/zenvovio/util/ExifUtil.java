/*
 * Decoding helpers for camera images: one picks a power-of-two sample size for a requested size,
 * the other turns a decoded bitmap upright using its file's EXIF orientation tag. rotateBitmap
 * reads the tag, builds a matching Matrix, and swaps in a transformed copy, falling back to the
 * input bitmap whenever reading or copying fails.
 */
package com.seltafen.zenvovio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {

    /**
     * Returns the largest power of two that keeps both halved dimensions above the requested size
     * (reqWidth and reqHeight). A 4000x3000 image with a 1000x1000 request gives 2, which
     * decodes at 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images at or under the request keep 1. Because the loop halves first, 2000x1500 with a
        // 1000x1000 request also gives 1, since 1000 is not above 1000.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private static int getExifOrientation(String imagePath) throws IOException {
        // A file without the tag reads as ORIENTATION_NORMAL; an unreadable path throws
        // IOException.
        return new ExifInterface(imagePath).getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
    }

    public static Bitmap rotateBitmap(String imagePath, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int exifOrientation = getExifOrientation(imagePath);
            if (exifOrientation == ExifInterface.ORIENTATION_NORMAL) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            switch (exifOrientation) {
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.setRotate(180.0f);
                    break;
                // Rotating 180 and then mirroring left to right equals a top-to-bottom flip;
                // TRANSPOSE and TRANSVERSE below likewise pair a quarter turn with a mirror.
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.setRotate(90.0f);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.setRotate(-90.0f);
                    break;
                // Any other value, such as ORIENTATION_UNDEFINED, leaves the bitmap as it is.
                default:
                    return bitmap;
            }
            try {
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // The source is recycled only after the copy exists; on OutOfMemoryError it is
                // untouched and returned, so callers still get the original.
                bitmap.recycle();
                return rotatedBitmap;
            } catch (OutOfMemoryError e) {
                return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
    }
}
