package com.seltafen.zenvovio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtil {

    /**
     * Returns the largest power of two that keeps both halved dimensions above the requested size
     * (i is width, i2 is height). A 4000x3000 image with a 1000x1000 request gives 2, which
     * decodes at 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = options.outHeight;
        int i4 = options.outWidth;
        int i5 = 1;
        // An image already within the requested size keeps 1.
        if (i3 > i2 || i4 > i) {
            int i6 = i3 / 2;
            int i7 = i4 / 2;
            while (i6 / i5 > i2 && i7 / i5 > i) {
                i5 *= 2;
            }
        }
        return i5;
    }

    private static int getExifOrientation(String str) throws IOException {
        // A missing tag reads as 1, the normal orientation, which leaves the bitmap untouched.
        return new ExifInterface(str).getAttributeInt("Orientation", 1);
    }

    public static Bitmap rotateBitmap(String str, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        try {
            int exifOrientation = getExifOrientation(str);
            if (exifOrientation == 1) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            // Each EXIF value from 2 to 8 undoes the stored rotation or mirroring. In the mirrored
            // cases postScale flips horizontally after the rotation.
            switch (exifOrientation) {
                case 2:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 5:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    matrix.setRotate(-90.0f);
                    break;
                default:
                    return bitmap;
            }
            try {
                // The source is recycled only after the new bitmap exists. On OutOfMemoryError the
                // original is returned unrotated.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                return createBitmap;
            } catch (OutOfMemoryError e) {
                return bitmap;
            }
        } catch (IOException e) {
            // An unreadable file leaves the bitmap unrotated.
            return bitmap;
        }
    }
}
