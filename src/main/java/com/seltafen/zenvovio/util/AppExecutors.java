/*
 * Holds one process-wide thread pool sized to the CPU core count. getExecutor hands it out and
 * logs the core count on every call.
 */
package com.seltafen.zenvovio.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    public final static AppExecutors instance = new AppExecutors();
    private final static int availableCores = Runtime.getRuntime().availableProcessors();
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so extra tasks wait in the
     * queue instead of adding threads.
     */
    private final static ExecutorService executor = new ThreadPoolExecutor(availableCores, availableCores, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final static int threadCount = 8;

    private AppExecutors() {

    }

    public static final ExecutorService getExecutor() {
        AppLog.logDebug("Number Of Cores", "" + availableCores);
        return executor;
    }
}
