// Stand-in for the WebEngage SDK's push call to action (com.webengage.sdk.android.actions.render.CallToAction),
// which no Maven registry serves: the id and the link a tap on the push opens.
package com.webengage.sdk.android.actions.render;

public class CallToAction {

    private final String id;
    private final String action;

    public CallToAction(String id, String action) {
        this.id = id;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    /**
     * The link to open, or null to open the app.
     */
    public String getAction() {
        return action;
    }
}
