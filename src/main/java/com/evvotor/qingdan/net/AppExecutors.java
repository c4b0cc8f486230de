/*
 * Hands work to background threads. runDbIO queues tasks on one shared thread, so they run one at
 * a time in the order they were submitted. runNetworkIO spreads tasks over a fixed pool of
 * threads.
 */
package com.evvotor.qingdan.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final Executor diskIO = Executors.newSingleThreadExecutor();


    private static final int NETWORK_THREAD_COUNT = 4;
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(NETWORK_THREAD_COUNT);

    public static void runDbIO(Runnable runnable){
        diskIO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable){
        networkIO.execute(runnable);
    }

}
