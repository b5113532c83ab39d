/*
 * Wraps the reply for one landing card together with the key the caller asked for. The JSON
 * constructor stores cardKey and logs the reply text, which is the string "null" for a null reply.
 * It then maps the "data" object to CardResponseData through Gson. With no such object, or on the
 * error path, cardData stays null, and the error path also leaves cardKey null.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.model.CardLandingData;
import com.seltafen.zenvovio.util.AppLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class CardLandingResponse extends BaseResponse {
    private CardLandingData.CardResponseData cardData;
    private String cardKey;

    public final String getCardKey() {
        return this.cardKey;
    }

    public final CardLandingData.CardResponseData getCardData() {
        return this.cardData;
    }

    public CardLandingResponse(JSONObject jsonObject, String cardKey) {
        super(jsonObject);
        this.cardKey = cardKey;
        AppLog.logInfo(CardLandingResponse.class.getSimpleName(), String.valueOf(jsonObject));
        JSONObject dataObject = jsonObject != null ? jsonObject.optJSONObject("data") : null;
        if (dataObject != null) {
            this.cardData = new Gson().fromJson(dataObject.toString(), CardLandingData.CardResponseData.class);
        }
    }

    public CardLandingResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
