/*
 * Carries the result of submitting a review: a submitted flag and the texts for the success
 * screen. The JSON constructor parses only when the base class reports isSuccess(). It then reads
 * "submitted" from the "data" object and maps the same object to ReviewSuccessData through Gson.
 * Both constructors pass a time of 0 to the base class.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONObject;

public final class ReviewSubmitResponse extends BaseResponse {
    /**
     * Null unless the reply succeeded and carried a "data" object.
     */
    private ReviewSuccessData data;
    /**
     * optBoolean makes this false when "submitted" is missing; it is also false when the reply
     * failed or has no "data" object.
     */
    private boolean submitted;

    /**
     * A failed request keeps data null and submitted false.
     */
    public ReviewSubmitResponse(VolleyError errorResponse) {
        super(errorResponse, 0L);
    }

    public final ReviewSuccessData getData() {
        return this.data;
    }

    public final boolean isSubmitted() {
        return this.submitted;
    }

    public ReviewSubmitResponse(JSONObject jsonObject) {
        super(jsonObject, 0L);
        if (isSuccess()) {
            JSONObject dataObject = jsonObject != null ? jsonObject.optJSONObject("data") : null;
            if (dataObject != null) {
                this.submitted = dataObject.optBoolean("submitted");
                this.data = new Gson().fromJson(dataObject.toString(), ReviewSuccessData.class);
            } else {
                this.submitted = false;
            }
        }
    }

    /**
     * Holds the content of the success screen. Each field's SerializedName matches its own name,
     * so the reply's snake_case keys map one to one, and eazypoints is 0 when the key is absent.
     */
    public final class ReviewSuccessData implements Serializable {
        @SerializedName("action_url")
        private String action_url;
        @SerializedName("eazypoints")
        private int eazypoints;
        @SerializedName("heading")
        private String heading;
        @SerializedName("img_url")
        private String img_url;
        @SerializedName("share_btn_text")
        private String share_btn_text;
        @SerializedName("share_heading")
        private String share_heading;
        @SerializedName("share_text")
        private String share_text;
        @SerializedName("subheading")
        private String subheading;
        @SerializedName("upload_bill_text")
        private String upload_bill_text;
        @SerializedName("upload_btn_text")
        private String upload_btn_text;

        /**
         * Parameter order differs from field order: img_url comes first and action_url last, so
         * positional calls must follow this list, not the field declarations.
         */
        public ReviewSuccessData(String img_url, String heading, String subheading, String share_heading, int eazypoints, String share_btn_text, String share_text, String upload_bill_text, String upload_btn_text, String action_url) {
            this.img_url = img_url;
            this.heading = heading;
            this.subheading = subheading;
            this.share_heading = share_heading;
            this.eazypoints = eazypoints;
            this.share_btn_text = share_btn_text;
            this.share_text = share_text;
            this.upload_bill_text = upload_bill_text;
            this.upload_btn_text = upload_btn_text;
            this.action_url = action_url;
        }

        /**
         * Getters return the stored values as they are; strings missing from the reply are null.
         */
        public final String getAction_url() {
            return this.action_url;
        }

        public final int getEazypoints() {
            return this.eazypoints;
        }

        public final String getHeading() {
            return this.heading;
        }

        public final String getImg_url() {
            return this.img_url;
        }

        public final String getShare_btn_text() {
            return this.share_btn_text;
        }

        public final String getShare_heading() {
            return this.share_heading;
        }

        public final String getShare_text() {
            return this.share_text;
        }

        public final String getSubheading() {
            return this.subheading;
        }

        public final String getUpload_bill_text() {
            return this.upload_bill_text;
        }

        public final String getUpload_btn_text() {
            return this.upload_btn_text;
        }

        /**
         * Setters change this object in place, and getData() returns that same object, so a change
         * is seen by every holder of the response.
         */
        public final void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public final void setEazypoints(int eazypoints) {
            this.eazypoints = eazypoints;
        }

        public final void setHeading(String heading) {
            this.heading = heading;
        }

        public final void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public final void setShare_btn_text(String share_btn_text) {
            this.share_btn_text = share_btn_text;
        }

        public final void setShare_heading(String share_heading) {
            this.share_heading = share_heading;
        }

        public final void setShare_text(String share_text) {
            this.share_text = share_text;
        }

        public final void setSubheading(String subheading) {
            this.subheading = subheading;
        }

        public final void setUpload_bill_text(String upload_bill_text) {
            this.upload_bill_text = upload_bill_text;
        }

        public final void setUpload_btn_text(String upload_btn_text) {
            this.upload_btn_text = upload_btn_text;
        }
    }
}
