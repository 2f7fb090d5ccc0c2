package com.welmetia.android.widget.ping;

import android.content.Context;

import java.net.InetAddress;

/**
 * Measures the round trip to a host (InetAddress.isReachable) on the thread that runs it, and
 * reports on that same thread: onPingSuccess with the time in ms (at least 1) when the host
 * answers in time, otherwise onPingError with the time waited.
 */
public class PingRunnable implements Runnable {
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private final String host;
    private final int timeoutMs;
    private final OnPingListener listener;

    /**
     * count (the number of hosts pinged together) does not change the measurement.
     */
    public PingRunnable(String host, Context context, int count, OnPingListener listener) {
        this(host, context, false, DEFAULT_TIMEOUT_MS, listener);
    }

    /**
     * flag does not change the measurement; timeoutMs bounds the wait.
     */
    public PingRunnable(String host, Context context, boolean flag, int timeoutMs, OnPingListener listener) {
        this.host = host;
        this.timeoutMs = timeoutMs;
        this.listener = listener;
    }

    @Override
    public void run() {
        long start = System.nanoTime();
        boolean reachable;
        try {
            reachable = host != null && !host.isEmpty() && InetAddress.getByName(host).isReachable(timeoutMs);
        } catch (Exception e) {
            reachable = false;
        }
        long elapsed = (System.nanoTime() - start) / 1000000;
        if (listener == null) {
            return;
        }
        if (reachable) {
            listener.onPingSuccess(Math.max(1, elapsed));
        } else {
            listener.onPingError(elapsed);
        }
    }

    public interface OnPingListener {
        void onPingSuccess(long ms);

        void onPingError(long ms);
    }
}
