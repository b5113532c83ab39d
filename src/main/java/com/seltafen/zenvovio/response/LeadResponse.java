package com.seltafen.zenvovio.response;

/**
 * A booking's lead as the add-card screen reads it.
 */
public interface LeadResponse {
    boolean isSuccess();

    boolean hasLeadId();

    String leadId();

    String message();
}
