/*
 * Callbacks for choosing a plan, with a continue flag and ctaValue, plus close and retry.
 */
package com.seltafen.zenvovio.celebration;

import com.seltafen.zenvovio.model.PrimePlanModel;

public interface PrimePlanListener {

    void onPlanSelected(PrimePlanModel plan, Boolean isContinue, String ctaValue);

    void onClose();

    void onRetry();
}
