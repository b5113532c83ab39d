/*
 * Callback contract that takes a request code, a result code and an Intent.
 */
package com.seltafen.zenvovio.observer;

import android.content.Intent;

public interface ActivityResultListener {
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
