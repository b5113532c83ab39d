// Stand-in for Simpl's fingerprint listener (com.simpl.android.fingerprint.SimplFingerprintListener),
// which no Maven registry serves.
package com.simpl.android.fingerprint;

public interface SimplFingerprintListener {

    void fingerprintData(String payload);
}
