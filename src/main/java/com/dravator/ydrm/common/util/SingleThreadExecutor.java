/*
 * Runs each submitted task on one shared background thread, one at a time in submission order, by
 * passing it to a private single-thread executor.
 */
package com.dravator.ydrm.common.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor {

    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 在单一后台线程中依次执行任务
     *
     * @param command the runnable task
     */
    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
