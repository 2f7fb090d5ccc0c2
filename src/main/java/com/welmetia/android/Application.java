/*
 * Adds tunnel services held in static fields, set up in onCreate after App's own setup, so the
 * getters return null before then. One GoBackend is wrapped in an already completed future. That
 * future, plus a worker built on AsyncTask's serial executor and a main-thread handler, goes into
 * the single TunnelManager. Connectivity loss is passed to one replaceable listener.
 */
package com.welmetia.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.welmetia.android.app.App;
import com.welmetia.android.backend.GoBackend;
import com.welmetia.android.model.ObjTunnel;
import com.welmetia.android.model.TunnelManager;
import com.welmetia.android.modules.main.view.ConnectivityReceiverListener;
import com.welmetia.android.util.AsyncWorker;
import com.wireguard.android.backend.Backend;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;

/**
 * The manifest's application class. App.onCreate still runs first; this adds the tunnel layer:
 * one backend, one TunnelManager and a worker whose results come back on the main thread.
 */
public class Application extends App {
    private static Application instance;
    private static CompletableFuture<Backend> futureBackend;
    private static AsyncWorker asyncWorker;
    private static Backend backend;
    private static TunnelManager tunnelManager;
    private ConnectivityReceiverListener connectivityListener;

    @Override
    public void onCreate() {
        // App's setup must finish first; the tunnel objects are built after it.
        super.onCreate();
        instance = this;
        // SERIAL_EXECUTOR runs submitted tasks one at a time, in order.
        asyncWorker = new AsyncWorker(AsyncTask.SERIAL_EXECUTOR, new Handler(Looper.getMainLooper()));
        backend = new GoBackend(getApplicationContext());
        // Already completed, so anything chained on getBackendAsync proceeds at once.
        futureBackend = CompletableFuture.completedFuture(backend);
        tunnelManager = new TunnelManager(futureBackend, asyncWorker);
    }

    public static Application getInstance() {
        return instance;
    }

    public static AsyncWorker getAsyncWorker() {
        return asyncWorker;
    }

    public static Backend getBackend() {
        return backend;
    }

    public static CompletionStage<Backend> getBackendAsync() {
        return futureBackend;
    }

    public static TunnelManager getTunnelManager() {
        return tunnelManager;
    }

    public static ObjTunnel getCurrentObjTunnel() {
        // Null until onCreate has built the manager.
        return tunnelManager == null ? null : tunnelManager.getCurrentTunnel();
    }

    /**
     * The listener hears onConnectivityChanged(true) on the main thread whenever the default
     * network is lost. A later call replaces the listener.
     */
    public void setConnectivityListener(ConnectivityReceiverListener listener) {
        // Registers the network callback only on the first call; later calls just swap the field.
        if (connectivityListener == null) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(Network network) {
                    // Reads the field when the event fires, so it reaches the most recently set
                    // listener.
                    connectivityListener.onConnectivityChanged(true);
                }
            }, new Handler(Looper.getMainLooper()));
        }
        connectivityListener = listener;
    }
}
