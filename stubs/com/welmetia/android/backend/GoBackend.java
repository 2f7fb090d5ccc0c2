// Stand-in for the device-level WireGuard backend, whose native tunnel can't run here: setState
// records which tunnel is UP with its Config (one at a time, after VPN consent) and moves no
// packets. reloadWidget / reloadWidgetSmall fill the same home-screen widgets as proxy mode.
package com.welmetia.android.backend;

import android.content.Context;
import android.content.Intent;

import com.welmetia.ss.core.LocalVpnService;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.BackendException;
import com.wireguard.android.backend.Statistics;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;

import java.util.Collections;
import java.util.Set;

public final class GoBackend implements Backend {
    private final Context context;
    private Tunnel currentTunnel;
    private Config currentConfig;

    public GoBackend(Context context) {
        this.context = context;
    }

    @Override
    public synchronized Set<String> getRunningTunnelNames() {
        return currentTunnel == null ? Collections.emptySet() : Collections.singleton(currentTunnel.getName());
    }

    @Override
    public synchronized Tunnel.State getState(Tunnel tunnel) {
        return currentTunnel == tunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    @Override
    public Statistics getStatistics(Tunnel tunnel) {
        // WireGuard's GoBackend returns live transfer counts for a running tunnel; this one always
        // throws.
        throw new UnsupportedOperationException("no packets move, so nothing is counted");
    }

    @Override
    public String getVersion() {
        // A fixed label, where WireGuard's GoBackend reports the native library version.
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    @Override
    public synchronized Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State original = getState(tunnel);
        if (state == Tunnel.State.TOGGLE)
            state = original == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        if (state == Tunnel.State.UP) {
            if (config == null)
                throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            if (VpnService.prepare(context) != null)
                throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
            if (currentTunnel != null && currentTunnel != tunnel)
                currentTunnel.onStateChange(Tunnel.State.DOWN);
            currentTunnel = tunnel;
            currentConfig = config;
            context.startService(new Intent(context, VpnService.class));
        } else if (original == Tunnel.State.UP) {
            currentTunnel = null;
            currentConfig = null;
            context.stopService(new Intent(context, VpnService.class));
        }
        tunnel.onStateChange(state);
        return state;
    }

    public void reloadWidget(Context context, boolean connected, String progress, String ping, String nationName) {
        LocalVpnService.reloadWidget(context, connected, progress, ping, nationName);
    }

    public void reloadWidgetSmall(Context context, boolean connected) {
        LocalVpnService.reloadWidgetSmall(context, connected);
    }

    /**
     * Empty, so starting or stopping it does nothing; WireGuard's own service hands itself to the
     * backend and brings the tunnel down when destroyed.
     */
    public static class VpnService extends android.net.VpnService {
    }
}
