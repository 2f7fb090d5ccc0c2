package com.welmetia.android.model;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import java9.util.concurrent.CompletionStage;

/**
 * One WireGuard tunnel built from a connect reply. It registers with its TunnelManager, which
 * brings it up or down through the backend; the backend reports the new state here.
 */
public class ObjTunnel implements Tunnel {
    private final TunnelManager manager;
    private final Config config;
    private final String name;
    private volatile State state;

    public ObjTunnel(TunnelManager manager, Config config, String name, State state) {
        this.manager = manager;
        this.config = config;
        this.name = name;
        this.state = state;
        manager.add(this);
    }

    @Override
    public String getName() {
        return name;
    }

    public Config getConfig() {
        return config;
    }

    public State getState() {
        return state;
    }

    /**
     * Completes on the main thread with the state the backend reached, or exceptionally when the
     * backend refused.
     */
    public CompletionStage<State> setState(State state) {
        return manager.setTunnelState(this, state);
    }

    @Override
    public void onStateChange(State newState) {
        state = newState;
    }
}
