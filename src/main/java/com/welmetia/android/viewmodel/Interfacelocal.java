package com.welmetia.android.viewmodel;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.Interface;

import java.util.ArrayList;
import java.util.List;

/**
 * The interface half of a connect reply, kept as text until resolve() parses it with WireGuard's
 * parsers. The private key is required; a bad key, address or DNS server makes resolve() throw.
 */
public class Interfacelocal {
    private String privateKey = "";
    private String addresses = "";
    private String dnsServers = "";
    private final List<String> excludedApplications = new ArrayList<>();

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey == null ? "" : privateKey.trim();
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses == null ? "" : addresses.trim();
    }

    public void setDnsServers(String dnsServers) {
        this.dnsServers = dnsServers == null ? "" : dnsServers.trim();
    }

    public void setExcludedApplications(List<String> packageNames) {
        excludedApplications.clear();
        excludedApplications.addAll(packageNames);
    }

    public Interface resolve() throws BadConfigException {
        Interface.Builder builder = new Interface.Builder();
        if (!addresses.isEmpty())
            builder.parseAddresses(addresses);
        if (!dnsServers.isEmpty())
            builder.parseDnsServers(dnsServers);
        return builder.parsePrivateKey(privateKey)
                .excludeApplications(excludedApplications)
                .build();
    }
}
