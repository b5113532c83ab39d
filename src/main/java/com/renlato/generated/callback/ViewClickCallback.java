/*
 * Click listener that forwards each click to a shared Handler2 along with a fixed callbackId, so
 * one handler can tell apart many views by their ids.
 */
package com.renlato.generated.callback;

public final class ViewClickCallback implements android.view.View.OnClickListener {
    final Handler2 listener;
    final int callbackId;

    public ViewClickCallback(Handler2 listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The listener is not null-checked, so a null one fails only when a click arrives.
        listener.handle(callbackId, view);
    }

    public interface Handler2 {
        void handle(int callbackId, android.view.View view);
    }
}
