/*
 * Carries the error details shown to the user. It is filled either by Gson from a server error
 * object, using the serialized names below, or by BaseResponse through the no-argument constructor
 * and the two setters. Heading and message are the only fields with setters. The package-private
 * fields otherwise come from parsing or the full constructor, and the public ones can also be
 * assigned directly, as BaseResponse does with edErrorModel.
 */
package com.seltafen.zenvovio.response;

import com.seltafen.zenvovio.model.EdErrorModel;
import com.seltafen.zenvovio.model.OtherDealModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EDErrorResponse implements Serializable {

    @SerializedName("heading")
    String heading;

    @SerializedName("message")
    String message;


    @SerializedName("date")
    String date;

    @SerializedName("time")
    String time;

    @SerializedName("icon")
    String icon;

    @SerializedName("action")
    String action;

    @SerializedName("actionButtonText")
    String actionButtonText;


    @SerializedName("actionUrl")
    String actionUrl;

    @SerializedName("notBookableAction")
    public String notBookableAction;

    @SerializedName("notBookableText")
    public String notBookableText;

    @SerializedName("otherDealModel")
    public OtherDealModel otherDealModel;

    /**
     * The JSON key is "EDErrorModel", but BaseResponse also fills this field itself from a 418
     * meta object that has a title.
     */
    @SerializedName("EDErrorModel")
    public EdErrorModel edErrorModel;

    /**
     * BaseResponse uses this before setting heading and message, so every other field stays null.
     */
    public EDErrorResponse() {

    }

    public String getAction() {
        return action;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getDate() {
        return date;
    }

    public String getHeading() {
        return heading;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getNotBookableAction() {
        return notBookableAction;
    }

    public String getNotBookableText() {
        return notBookableText;
    }

    public String getTime() {
        return time;
    }

    /**
     * Sets every field except edErrorModel, which stays null.
     */
    public EDErrorResponse(String heading, String message, String date, String time, String icon, String action, String actionButtonText, String actionUrl, String notBookableAction, String notBookableText, OtherDealModel otherDealModel) {
        this.heading = heading;
        this.message = message;
        this.date = date;
        this.time = time;
        this.icon = icon;
        this.action = action;
        this.actionButtonText = actionButtonText;
        this.actionUrl = actionUrl;
        this.notBookableAction = notBookableAction;
        this.notBookableText = notBookableText;
        this.otherDealModel = otherDealModel;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
