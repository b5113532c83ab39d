/*
 * Keeps a single card from the card landing data for one pager item; the card is set and read back
 * as the same reference, with no copy or check.
 */
package com.seltafen.zenvovio.indusindcard.viewmodel;

import androidx.lifecycle.ViewModel;

import com.seltafen.zenvovio.model.CardLandingData;

public final class CardLandingPagerItemVM extends ViewModel {

    private CardLandingData.Card card;

    public final CardLandingData.Card getCard() {
        return card;
    }

    public final void setCard(CardLandingData.Card value) {
        card = value;
    }
}
