/*
 * Abstract base for classes that receive runtime permission request results.
 */
package com.seltafen.zenvovio.util;

import androidx.core.app.ActivityCompat;

public abstract class PermissionUtil implements ActivityCompat.OnRequestPermissionsResultCallback {

}
