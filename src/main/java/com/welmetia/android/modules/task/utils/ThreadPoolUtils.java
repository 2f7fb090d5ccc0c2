package com.welmetia.android.modules.task.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs a task's doInBackground on the IO pool and delivers onSuccess or onFail on the main thread.
 */
public final class ThreadPoolUtils {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadPoolUtils() {
    }

    /**
     * onCancel is called, on the main thread, when the pool refuses the task.
     */
    public static <T> void executeByIo(final Task<T> task) {
        try {
            IO.execute(() -> {
                try {
                    final T result = task.doInBackground();
                    MAIN.post(() -> task.onSuccess(result));
                } catch (final Throwable t) {
                    MAIN.post(() -> task.onFail(t));
                }
            });
        } catch (RejectedExecutionException e) {
            MAIN.post(task::onCancel);
        }
    }

    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);
    }
}
