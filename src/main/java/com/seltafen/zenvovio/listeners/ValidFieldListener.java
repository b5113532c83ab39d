/*
 * Reports a field's validation result as one of the three FieldStatus values.
 */
package com.seltafen.zenvovio.listeners;

public interface ValidFieldListener {
    void onFieldStatusChanged(ValidFieldListener.FieldStatus status);

    public static enum FieldStatus {
        ERROR, INCOMPLETE, VALIDATED
    }
}
