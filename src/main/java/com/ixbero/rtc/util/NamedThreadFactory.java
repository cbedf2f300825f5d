/*
 * ThreadFactory that names each thread with the given name plus a running number and marks it as a
 * daemon.
 */
package com.ixbero.rtc.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带名字的线程工厂（守护线程）
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Numbers start at 1 for each factory: a factory named "socket" gives socket-1, socket-2
        // and so on.
        Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
        // Daemon threads do not keep the JVM running on their own.
        thread.setDaemon(true);
        return thread;
    }
}
