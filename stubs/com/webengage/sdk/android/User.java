// Stand-in for the WebEngage SDK's user (com.webengage.sdk.android.User), which no Maven registry
// serves. It keeps the logged-in user's id, profile, attributes and opt-ins in this process.
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class User {

    private String userId;
    private UserProfile userProfile;
    private String lastName;
    private Gender gender;
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<Channel, Boolean> optIns = new EnumMap<>(Channel.class);
    private boolean devicePushOptIn = true;

    public synchronized void login(String userId) {
        this.userId = userId;
    }

    /**
     * Forgets the user and everything set for it; the device goes back to an anonymous user.
     */
    public synchronized void logout() {
        userId = null;
        userProfile = null;
        lastName = null;
        gender = null;
        attributes.clear();
        optIns.clear();
    }

    public synchronized void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public synchronized void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public synchronized void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Adds to the attributes set before; a key set again takes the new value.
     */
    public synchronized void setAttributes(Map<String, ?> attributes) {
        this.attributes.putAll(attributes);
    }

    public synchronized void setOptIn(Channel channel, boolean optIn) {
        optIns.put(channel, optIn);
    }

    public synchronized void setDevicePushOptIn(boolean optIn) {
        this.devicePushOptIn = optIn;
    }
}
