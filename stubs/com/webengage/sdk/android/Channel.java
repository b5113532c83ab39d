// Stand-in for the WebEngage SDK's opt-in channels (com.webengage.sdk.android.Channel), which no
// Maven registry serves.
package com.webengage.sdk.android;

public enum Channel {
    PUSH,
    WHATSAPP
}
