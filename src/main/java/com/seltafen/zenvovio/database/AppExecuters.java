/*
 * Groups three executors: a single background thread for disk work, a three-thread pool for
 * network work, and one that runs tasks on the Android main thread.
 */
package com.seltafen.zenvovio.database;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecuters {

    /**
     * A single thread, so disk tasks run one at a time in the order they were submitted.
     */
    private final Executor diskIO;

    /**
     * Up to three network tasks run at once; further tasks wait in the pool's queue.
     */
    private final Executor networkIO;

    private final Executor mainThread;

    private static class MainThreadExecutor implements Executor {
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable runnable) {
            // Posts to the main looper's queue, so the task runs later on the main thread and
            // never inline in the caller.
            handler.post(runnable);
        }
    }

    private AppExecuters(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public AppExecuters(){
        // Each instance creates its own thread pools.
        this(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3),
                new MainThreadExecutor());
    }
}
