/*
 * Reads support contact details from the "data" object of a reply: status, message, label, info,
 * phone number, chat link and their icons. The JSON constructor logs the reply text and then calls
 * parseData, which fills every field in one pass.
 */
package com.seltafen.zenvovio.response;

import com.android.volley.VolleyError;
import com.seltafen.zenvovio.util.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public final class SupportInfoResponse extends BaseResponse {
    private String chatLink;
    private String info;
    private String label;
    private String message;
    /**
     * Boxed so it can stay null. Status is null only when there is no "data" object or the error
     * constructor ran; a present "data" without "status" gives 0.
     */
    private Integer status;
    private String supportChatIcon;
    private String supportMobile;
    private String supportMobileIcon;

    private final void parseData(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.has("data")) {
                // getJSONObject throws when "data" is not an object; sneakyThrow passes that
                // JSONException out of the constructor, leaving every field null.
                JSONObject data = jsonObject.getJSONObject("data");
                this.status = Integer.valueOf(data.optInt("status"));
                // optString gives "" for each missing key, so once "data" exists these strings are
                // never null.
                this.message = data.optString("message");
                this.label = data.optString("label");
                this.info = data.optString("info");
                this.supportMobile = data.optString("support_mobile");
                this.chatLink = data.optString("chat_link");
                this.supportMobileIcon = data.optString("support_mobile_icon");
                this.supportChatIcon = data.optString("support_chat_icon");
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final String getChatLink() {
        return this.chatLink;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final String getSupportChatIcon() {
        return this.supportChatIcon;
    }

    public final String getSupportMobile() {
        return this.supportMobile;
    }

    public final String getSupportMobileIcon() {
        return this.supportMobileIcon;
    }

    public SupportInfoResponse(JSONObject jsonObject) {
        super(jsonObject);
        AppLog.logInfo(SupportInfoResponse.class.getSimpleName(), String.valueOf(jsonObject));
        parseData(jsonObject);
    }

    public SupportInfoResponse(VolleyError volleyError) {
        super(volleyError);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
