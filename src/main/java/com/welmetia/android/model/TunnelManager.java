package com.welmetia.android.model;

import com.welmetia.android.util.AsyncWorker;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.Tunnel;

import java.util.LinkedHashMap;
import java.util.Map;

import java9.util.concurrent.CompletionStage;

/**
 * Keeps the tunnels by name (a newer tunnel replaces an older one of the same name) and changes
 * their state through the backend on the worker. The current tunnel is the last one brought up;
 * it stays current after it goes down, so it can be brought up again.
 */
public class TunnelManager {
    private final CompletionStage<Backend> backend;
    private final AsyncWorker asyncWorker;
    private final Map<String, ObjTunnel> tunnels = new LinkedHashMap<>();
    private ObjTunnel currentTunnel;

    public TunnelManager(CompletionStage<Backend> backend, AsyncWorker asyncWorker) {
        this.backend = backend;
        this.asyncWorker = asyncWorker;
    }

    void add(ObjTunnel tunnel) {
        tunnels.put(tunnel.getName(), tunnel);
    }

    public ObjTunnel getCurrentTunnel() {
        return currentTunnel;
    }

    CompletionStage<Tunnel.State> setTunnelState(ObjTunnel tunnel, Tunnel.State state) {
        return backend.thenCompose(b -> asyncWorker.supplyAsync(() -> b.setState(tunnel, state, tunnel.getConfig())))
                .whenComplete((newState, throwable) -> {
                    if (throwable == null && newState == Tunnel.State.UP)
                        currentTunnel = tunnel;
                });
    }
}
