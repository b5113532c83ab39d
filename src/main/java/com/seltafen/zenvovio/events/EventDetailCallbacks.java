package com.seltafen.zenvovio.events;

import com.seltafen.zenvovio.events.eventDetails.model.Location;

/**
 * Map data arrives as a Location plus separate place and city names, and openMap receives them
 * unchanged.
 */
public interface EventDetailCallbacks {
    void onDismiss();
    void onRefresh();
    void onToggle(boolean isUrl, boolean isValid);
    void onSelect(String value);
    void onBack();
    void openLink(String url);
    void openMap(Location location, String locationName, String cityName);
    void showDialog(String title, String message);
    void showMessage(String message);
}
