/*
 * Single-method contract for views that accept a Typeface to apply.
 */
package com.seltafen.zenvovio.view;

import android.graphics.Typeface;

public interface TypefaceAware {
    void setMyTypeface(Typeface typeface);
}
