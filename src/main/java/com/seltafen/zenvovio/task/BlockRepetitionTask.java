/*
 * Base for Callable tasks that throttle repeats per class-name key: shouldRun passes when forced
 * or the key has expired, and saveBlockTime stores a new expiry only when forced.
 */
package com.seltafen.zenvovio.task;

import com.seltafen.zenvovio.util.SharedPref;

import java.util.concurrent.Callable;

public abstract class BlockRepetitionTask<T> implements Callable<T> {

    /**
     * Starts true, so tasks run unless setForce(false) is called.
     */
    private boolean force = true;

    private int getBlockDuration() {
        return 30 * 60 * 1000;
    }

    protected String getKey() {
        return getClass().getSimpleName();
    }

    public Callable setForce(boolean force) {
        this.force = force;
        return this;
    }

    protected void saveBlockTime() {
        if (isForce()) {
            SharedPref.setExpiryAfter(getKey(), getBlockDuration());
        }
    }

    protected boolean shouldRun() {
        return force || SharedPref.isExpired(getKey());
    }

    protected boolean isForce() {
        return force;
    }
}
