// Stand-in for the WebEngage SDK's gender values (com.webengage.sdk.android.utils.Gender), which no
// Maven registry serves.
package com.webengage.sdk.android.utils;

public enum Gender {
    MALE,
    FEMALE,
    OTHER
}
