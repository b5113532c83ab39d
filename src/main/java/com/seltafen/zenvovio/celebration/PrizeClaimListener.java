/*
 * Callbacks for tapping a coupon code or a prize action, closing, and retrying.
 */
package com.seltafen.zenvovio.celebration;

import com.seltafen.zenvovio.model.PrizeClaimModel;

public interface PrizeClaimListener {

    void onCouponClicked(String code);

    void onActionClicked(PrizeClaimModel.Action action);

    void onClose();

    void onRetry();
}
