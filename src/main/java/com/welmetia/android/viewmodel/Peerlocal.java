package com.welmetia.android.viewmodel;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Peer;

/**
 * The server half of a connect reply, kept as text until resolve() parses it with WireGuard's
 * parsers. The public key is required; a bad key, endpoint, allowed IP or keepalive makes
 * resolve() throw.
 */
public class Peerlocal {
    private String publicKey = "";
    private String endpoint = "";
    private String allowedIps = "";
    private String persistentKeepalive = "";

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey == null ? "" : publicKey.trim();
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint == null ? "" : endpoint.trim();
    }

    public void setAllowedIps(String allowedIps) {
        this.allowedIps = allowedIps == null ? "" : allowedIps.trim();
    }

    public void setPersistentKeepalive(String persistentKeepalive) {
        this.persistentKeepalive = persistentKeepalive == null ? "" : persistentKeepalive.trim();
    }

    public Peer resolve() throws BadConfigException {
        Peer.Builder builder = new Peer.Builder();
        if (!allowedIps.isEmpty())
            builder.parseAllowedIPs(allowedIps);
        if (!endpoint.isEmpty())
            builder.parseEndpoint(endpoint);
        if (!persistentKeepalive.isEmpty())
            builder.parsePersistentKeepalive(persistentKeepalive);
        return builder.parsePublicKey(publicKey).build();
    }
}
