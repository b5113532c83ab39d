package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.PrimeMeta;

/**
 * A membership plan's lead as the add-card screen reads it: its meta says whether payment is needed.
 */
public interface PrimeLeadResponse {
    boolean isSuccess();

    PrimeMeta primeLead();

    String leadId();
}
