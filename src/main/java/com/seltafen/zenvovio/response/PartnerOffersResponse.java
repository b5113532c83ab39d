/*
 * Parses a partner's offers and the header details around them. The JSON constructor runs two
 * independent try blocks. The first fills offers from the "data" array, and the second reads
 * title, code title, logo and slider images from "meta", so a failure in one still lets the other
 * run.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PartnerOffersResponse extends BaseResponse {
    private String codeTitle;
    private String logo;
    private ArrayList offers;
    private ArrayList sliderImages;
    private String title;

    public final String getCodeTitle() {
        return this.codeTitle;
    }

    public final ArrayList getOffers() {
        return this.offers;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final ArrayList getSliderImages() {
        return this.sliderImages;
    }

    public final String getTitle() {
        return this.title;
    }

    public PartnerOffersResponse(JSONObject jsonObject) {
        super(jsonObject);
        try {
            // getJSONArray throws when "data" is missing or not an array; offers then stays null
            // and the error is only printed.
            JSONArray offersArray = getRawJson().getJSONArray("data");
            this.offers = (ArrayList) new Gson().fromJson(offersArray.toString(), new PartnersOfferListToken().getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (getRawJson().has("meta")) {
                JSONObject metaObject = getRawJson().getJSONObject("meta");
                this.title = metaObject.optString("title");
                this.codeTitle = metaObject.optString("code_title");
                this.logo = metaObject.optString("logo");
                // Title, code title and logo are set before this line, so a non-array
                // slider_images loses only the images; missing meta keys give "".
                if (metaObject.has("slider_images")) {
                    JSONArray sliderArray = metaObject.getJSONArray("slider_images");
                    this.sliderImages = (ArrayList) new Gson().fromJson(sliderArray.toString(), new SliderImageListToken().getType());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PartnerOffersResponse(VolleyError volleyError) {
        super(volleyError);
    }
}
