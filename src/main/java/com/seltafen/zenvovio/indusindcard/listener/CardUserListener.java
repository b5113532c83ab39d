/*
 * Callbacks for retrying and for submitting a card form whose seven values all arrive as strings.
 */
package com.seltafen.zenvovio.indusindcard.listener;

public interface CardUserListener {
    void onRetry();

    void onFormSubmitted(String totalPostPay, String cardType, String cardLevel, String cardNumber, String landmark, String area, String city);
}
