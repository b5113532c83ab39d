/*
 * Callback contract for choosing an event date, choosing a slot together with a ticket map,
 * reporting an API call by type, and loading.
 */
package com.seltafen.zenvovio.events;

import com.seltafen.zenvovio.events.eventDetails.model.EventDate;
import com.seltafen.zenvovio.events.eventDetails.viewmodel.API_TYPE;

import java.util.Map;

import kotlin.Pair;

public interface EventDateCallbacks {
    void onDateSelect(EventDate date);
    void onSlotSelect(Pair slot, Map tickets);
    void onApiCall(API_TYPE apiType);
    void onLoad();
}
