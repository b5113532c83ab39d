package com.seltafen.zenvovio.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.squareup.otto.Subscribe;

/**
 * holds the TelephonyManager once the phone state permission is granted
 */
public class PhoneUtils {

    /**
     * Stays null until a grant event with request code 55 arrives.
     */
    public static TelephonyManager telephonyManager;
    /**
     * Must be assigned before a phone state grant event is posted, or the lookup below has no
     * context.
     */
    public static Context context;


    /**
     * registry method to register Phone permission grant
     * @param requestCode request code of the granted permission (55 is the phone state request)
     */
    @Subscribe
    public void onPhoneStatePermissionGranted(Integer requestCode) {
        // Grants for any other request code leave telephonyManager unchanged.
        if (requestCode == 55) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }
    }


}
