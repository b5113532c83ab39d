/*
 * Volley error type built from a message alone, usable wherever a VolleyError is expected.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;

public class LocationException extends VolleyError {
    public LocationException(String message) {
        super(message);
    }
}
