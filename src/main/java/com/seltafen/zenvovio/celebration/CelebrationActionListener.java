/*
 * Callback contract for a celebration screen: selecting an event or restaurant, clicking actions
 * or links, copying a code, closing and retrying.
 */
package com.seltafen.zenvovio.celebration;

import com.seltafen.zenvovio.model.Action;
import com.seltafen.zenvovio.prime.model.Restaurant;

import unnamed.EventDetails;

public interface CelebrationActionListener {

    void onEventSelected(EventDetails event);

    void onRestaurantSelected(Restaurant data);

    void onActionClicked(Action action);

    void onLinkClicked(String redirectUrl);

    void onCodeCopied(String code);

    void onClose();

    void onRetry();
}
