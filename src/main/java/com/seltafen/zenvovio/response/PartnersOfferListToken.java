/*
 * Gson type token for a list of PartnersOffer, used to parse partner offers.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.PartnersOffer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PartnersOfferListToken extends TypeToken<List<? extends PartnersOffer>> {
    PartnersOfferListToken() {
    }
}
