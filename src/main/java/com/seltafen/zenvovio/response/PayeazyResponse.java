package com.seltafen.zenvovio.response;

/**
 * A bill's (PayEazy) lead as the add-card screen reads it: the lead's id is the bill's payeazy id.
 */
public interface PayeazyResponse {
    boolean isSuccess();

    boolean hasPayeazyId();

    String payeazyId();

    String message();
}
