package com.seltafen.zenvovio.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Fits an icon to a text field: the drawable is redrawn at the given share of the field's height
 * (two lines of text before it is laid out), keeping its aspect ratio, so a card-brand logo sits
 * inside the field.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static Drawable resizeDrawable(TextView view, Drawable drawable, float heightFactor) {
        int fieldHeight = view.getHeight() > 0 ? view.getHeight() : view.getLineHeight() * 2;
        int height = Math.max(1, Math.round(fieldHeight * heightFactor));
        int intrinsicHeight = Math.max(1, drawable.getIntrinsicHeight());
        int intrinsicWidth = Math.max(1, drawable.getIntrinsicWidth());
        int width = Math.max(1, Math.round(height * (intrinsicWidth / (float) intrinsicHeight)));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new BitmapDrawable(view.getResources(), bitmap);
    }
}
