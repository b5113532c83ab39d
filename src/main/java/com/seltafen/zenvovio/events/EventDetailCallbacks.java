/*
 * Callbacks an event detail view raises: dismiss, refresh, a toggle, share, help, opening a link,
 * a map location or a restaurant by id and title, and dialling a phone number.
 */
package com.seltafen.zenvovio.events;

import com.seltafen.zenvovio.events.eventDetails.model.Location;

public interface EventDetailCallbacks {
    void onDismiss();
    void onRefresh();
    void onToggle(boolean isUrl, boolean isValid);
    void onShare(String value);
    void onHelp();
    void openLink(String url);
    void openMap(Location location, String locationName, String cityName);
    void openRestaurant(String id, String title);
    void dialNumber(String phone);
}
