/*
 * Fetches a URL with a GET and reports the outcome once through a listener. connection calls
 * onLoading, then hands the request to a shared thread pool. The worker opens the connection,
 * reads the status and the matching stream, and posts one result back to the main looper. read
 * drains a stream fully into memory and decodes it as UTF-8.
 */
package com.welmetia.android.modules.baseurl.httpconnect;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain GET of a URL on a worker thread. onLoading runs on the caller's thread before the request;
 * onSuccess (HTTP 2xx, the body) and onError (anything else, the reason) run on the main thread.
 * Nothing is cached, so isCache is always false.
 */
public class HttpConnect {
    private static final int TIMEOUT_MS = 10000;
    /**
     * Static, so every instance shares one pool; a cached pool starts threads as needed and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final HttpConnectionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HttpConnect(HttpConnectionListener listener) {
        this.listener = listener;
    }

    public void connection(final String url) {
        listener.onLoading();
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                // Sends the request and waits for the status; a connect or read that passes 10 s
                // throws and ends in onError.
                int code = connection.getResponseCode();
                boolean ok = code >= 200 && code < 300;
                // Non-2xx bodies come from the error stream, which can be null; read then returns
                // an empty string.
                String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
                // Example: a 404 with body Not found gives "HTTP 404: Not found"; an empty body
                // gives just "HTTP 404".
                String content = ok ? body : "HTTP " + code + (body.isEmpty() ? "" : ": " + body);
                handler.post(() -> {
                    if (ok) {
                        listener.onSuccess(url, content, false);
                    } else {
                        listener.onError(url, content, false);
                    }
                });
            } catch (Exception e) {
                // Covers bad URLs, network failures and read errors; a null exception message
                // arrives as the text "null".
                handler.post(() -> listener.onError(url, String.valueOf(e.getMessage()), false));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded once after all bytes are gathered, so a multi-byte character split across
            // two 4096-byte reads stays whole.
            return out.toString("UTF-8");
        }
    }

    public interface HttpConnectionListener {
        void onLoading();

        void onSuccess(String requestUrl, String content, boolean isCache);

        void onError(String requestUrl, String content, boolean isCache);
    }
}
