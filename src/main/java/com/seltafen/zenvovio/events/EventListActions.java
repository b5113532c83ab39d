/*
 * Callbacks for an event list; only onSubmit returns a value, a boolean, given an enabled flag.
 */
package com.seltafen.zenvovio.events;

public interface EventListActions {
    void onStartAction();
    void onPauseAction();
    void onOpen();
    void onSkip();
    void onReload();
    boolean onSubmit(boolean enabled);
}
