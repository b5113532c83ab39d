/*
 * Immutable Gson-mapped value for a button: a text, a button label, an action and an action type,
 * read from the keys text, buttonText, action and actionType. Each field is set once, by the
 * constructor or by Gson, and is only read afterwards.
 */
package com.seltafen.zenvovio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class AdditionalButton implements Serializable {

    @SerializedName("text")
    private final String text;

    @SerializedName("buttonText")
    private final String buttonText;

    @SerializedName("action")
    private final String action;

    @SerializedName("actionType")
    private final String actionType;

    /**
     * Stores all four values as given, nulls included.
     */
    public AdditionalButton(String text, String buttonText, String action,String actionType) {
        this.text = text;
        this.buttonText = buttonText;
        this.action = action;
        this.actionType=actionType;
    }

    public final String getAction() {
        return action;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final String getText() {
        return text;
    }
    public final String getActionType() {
        return actionType;
    }
}
