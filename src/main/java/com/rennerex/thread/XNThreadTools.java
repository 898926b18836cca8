/*
 * Runs tasks on one shared pool that is built lazily: newThread creates the pool on first use,
 * then passes each task to it.
 */
package com.rennerex.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

public final class XNThreadTools {
    /**
     * Volatile so the unlocked null checks see a fully built executor.
     */
    private static volatile ExecutorService mExecutorService;

    private static void init() {
        if (mExecutorService == null) {
            synchronized (XNThreadTools.class) {
                if (mExecutorService == null) {
                    // SynchronousQueue holds no tasks, so each task runs at once on an idle or new
                    // thread, up to ten; an eleventh concurrent task is rejected by the default
                    // policy, and threads above three end after 10 ms idle.
                    mExecutorService = new ThreadPoolExecutor(
                            3, 10, 10, TimeUnit.MILLISECONDS,
                            new SynchronousQueue<Runnable>(),
                            Util.threadFactory("XNPLusThreadTools Executor", false)
                    );
                }
            }
        }
    }

    public static void newThread(Runnable task) {
        // This check skips the lock in init on every call after the first.
        if (mExecutorService == null) init();
        mExecutorService.execute(task);
    }

}
