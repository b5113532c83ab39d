// Stand-in for the WebEngage SDK's push data (com.webengage.sdk.android.actions.render.PushNotificationData),
// which no Maven registry serves. It reads the campaign JSON that arrives as "message_data": identifier,
// title, message, summary, sticky, priority, bgColor, the "custom" key/value list, "cta" and
// "expandableDetails" (style and image).
package com.webengage.sdk.android.actions.render;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.webengage.sdk.android.WebEngageConfig;
import com.webengage.sdk.android.utils.WebEngageConstant;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushNotificationData {

    private final JSONObject pushPayloadJSON;
    private final String variationId;
    private final String title;
    private final String contentText;
    private final String contentSummary;
    private final boolean sticky;
    private final int priority;
    private final int smallIcon;
    private final int backgroundColor;
    private final Bundle customData = new Bundle();
    private final CallToAction primeCallToAction;
    private final WebEngageConstant.STYLE style;
    private final BigPictureStyleData bigPictureStyleData;
    private String channelId;

    public PushNotificationData(JSONObject payload, WebEngageConfig webEngageConfig) {
        this.pushPayloadJSON = payload;
        this.variationId = payload.optString("identifier");
        this.title = payload.optString("title");
        this.contentText = payload.optString("message");
        this.contentSummary = payload.optString("summary", null);
        this.sticky = payload.optBoolean("sticky");
        this.priority = payload.optInt("priority", NotificationCompat.PRIORITY_DEFAULT);
        this.smallIcon = webEngageConfig.getPushSmallIcon();
        int color = Color.TRANSPARENT;
        String bgColor = payload.optString("bgColor");
        if (!bgColor.isEmpty()) {
            try {
                color = Color.parseColor(bgColor);
            } catch (IllegalArgumentException ignored) {
            }
        }
        this.backgroundColor = color;
        JSONArray custom = payload.optJSONArray("custom");
        if (custom != null) {
            for (int i = 0; i < custom.length(); i++) {
                JSONObject entry = custom.optJSONObject(i);
                if (entry != null) {
                    customData.putString(entry.optString("key"), entry.optString("value"));
                }
            }
        }
        JSONObject cta = payload.optJSONObject("cta");
        this.primeCallToAction = new CallToAction(cta == null ? null : cta.optString("id"),
                cta == null ? null : cta.optString("actionLink", null));
        JSONObject expandableDetails = payload.optJSONObject("expandableDetails");
        String styleName = expandableDetails == null ? null : expandableDetails.optString("style", null);
        this.style = WebEngageConstant.STYLE.BIG_PICTURE.name().equals(styleName)
                ? WebEngageConstant.STYLE.BIG_PICTURE : WebEngageConstant.STYLE.BIG_TEXT;
        this.bigPictureStyleData = new BigPictureStyleData(
                expandableDetails == null ? null : expandableDetails.optString("image", null));
        this.channelId = webEngageConfig.getDefaultPushChannelConfiguration() == null ? null
                : webEngageConfig.getDefaultPushChannelConfiguration().getNotificationChannelId();
    }

    public JSONObject getPushPayloadJSON() {
        return pushPayloadJSON;
    }

    public String getVariationId() {
        return variationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentSummary() {
        return contentSummary;
    }

    public boolean isSticky() {
        return sticky;
    }

    public int getPriority() {
        return priority;
    }

    public int getSmallIcon() {
        return smallIcon;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The campaign's custom key/value pairs.
     */
    public Bundle getCustomData() {
        return customData;
    }

    public CallToAction getPrimeCallToAction() {
        return primeCallToAction;
    }

    public WebEngageConstant.STYLE getStyle() {
        return style;
    }

    public BigPictureStyleData getBigPictureStyleData() {
        return bigPictureStyleData;
    }

    /**
     * The configured default channel until a callback sets another.
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
