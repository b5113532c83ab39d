/*
 * Models a gift card or offer record read from JSON, with display texts, amounts, flags and term
 * lists held in public fields. Its one method turns the human-readable expiry text into a numeric
 * day/month/year form and falls back to the raw text whenever that text cannot be parsed.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class GiftCard implements Serializable {


    @SerializedName("id")
    public String id;
    @SerializedName("code")
    public String code;
    @SerializedName("title")
    public String title;
    @SerializedName("category")
    public String category;
    @SerializedName("text")
    public String text;
    @SerializedName("description")
    public String description;
    @SerializedName("type")
    public String type;
    @SerializedName("currency")
    public String currency;
    /**
     * This is a boxed Double, so it is null when the key is missing, unlike the int fields below,
     * which default to 0.
     */
    @SerializedName("amount")
    public Double amount;
    @SerializedName("points")
    public int points;
    @SerializedName("balance_amount")
    public int balance_amount;
    @SerializedName("minimum_transaction")
    public int minimum_transaction;
    @SerializedName("price")
    public int price;
    @SerializedName("source")
    public String source;
    @SerializedName("get_highlighted_text")
    public String get_highlighted_text;
    @SerializedName("offer_text")
    public String offer_text;
    @SerializedName("valid_to")
    public String valid_to;
    @SerializedName("valid_to_text")
    public String valid_to_text;
    @SerializedName("applied_text")
    public String applied_text;
    @SerializedName("applied_sub_text")
    public String applied_sub_text;
    @SerializedName("isSelected")
    public boolean isSelected;
    /**
     * Starts as true when the object is built through its constructor; the JSON replaces it only
     * when the key is present.
     */
    @SerializedName("canAdd")
    public boolean canAdd = true;
    @SerializedName("one_time")
    public boolean one_time;
    @SerializedName("applied_icon")
    public String applied_icon;
    @SerializedName("tnc")
    public String tnc;
    @SerializedName("remove_convenience_fee")
    public boolean remove_convenience_fee;
    @SerializedName("terms_conditions")
    public ArrayList<String> terms_conditions;
    @SerializedName("pg_offer_logo")
    public String pg_offer_logo;
    @SerializedName("extra_off")
    public String extra_off;
    @SerializedName("success_checkout_message")
    public String success_checkout_message;
    @SerializedName("auth_consent_amount")
    public int auth_consent_amount;
    @SerializedName("auth_consent_text")
    public String auth_consent_text;
    @SerializedName("dubai_validation_enabled")
    public boolean dubai_validation_enabled;
    @SerializedName("animation")
    public String animation;
    @SerializedName("dubai_bin")
    public ArrayList<String> dubai_bin;
    @SerializedName("allowed_multiple")
    public boolean allowed_multiple;
    @SerializedName("partial_redemption")
    public boolean partial_redemption;

    public String getFormattedValidToText() {
        if(StringUtils.isNotEmpty(valid_to_text)) {
            try {
                // Only the first space-separated token is checked to pick the pattern, yet the
                // whole text is parsed afterwards. For example, a first token "21st" selects
                // dd'st' MMMM, yyyy.
                String date= valid_to_text.split(" ")[0];
                String format="dd MMMM, yyyy";
                // The suffixes are tested in this order, and the first match wins; a token with
                // none of them keeps the plain dd MMMM, yyyy pattern.
                if(date.contains("th")){
                    format="dd'th' MMMM, yyyy";
                } else if(date.contains("st")){
                    format="dd'st' MMMM, yyyy";
                } else if(date.contains("rd")){
                    format="dd'rd' MMMM, yyyy";
                } else if(date.contains("nd")){
                    format="dd'nd' MMMM, yyyy";
                }
                // This uses the English locale, so English month names parse on any device.
                SimpleDateFormat sdf=  new SimpleDateFormat(format, Locale.ENGLISH);
                // Parsing starts at the beginning of the string and throws ParseException when the
                // text does not fit the pattern, which sends control to the catch below.
                Date validToDate = sdf.parse(valid_to_text);
                // The same formatter is reused with a numeric pattern, so the output is a
                // two-digit day, a two-digit month and a four-digit year separated by slashes.
                sdf.applyPattern("dd/MM/yyyy");
                return sdf.format(validToDate);
            } catch (Exception ignored) {
                // unparseable text is returned as it is
            }
        }
        // Reached when the emptiness check fails or when parsing threw, so the original value is
        // returned unchanged.
        return valid_to_text;
    }


}
