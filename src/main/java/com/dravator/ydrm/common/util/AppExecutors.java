/*
 * The executors are static, so every AppExecutors instance shares the same threads; the several
 * getters are aliases.
 */
package com.dravator.ydrm.common.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A single disk thread and a small background pool.
 */
public class AppExecutors {
    /**
     * One thread runs disk tasks in submission order.
     */
    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    /**
     * Background work runs on at most three threads; further tasks queue.
     */
    private static final ExecutorService BACKGROUND = Executors.newFixedThreadPool(3);

    public Executor diskIO() {
        return DISK_IO;
    }

    public Executor getDiskIO() {
        return DISK_IO;
    }

    public Executor backgroundExecutor() {
        return BACKGROUND;
    }

    public Executor getBackgroundExecutor() {
        return BACKGROUND;
    }

    public Executor getExecutor() {
        return BACKGROUND;
    }
}
