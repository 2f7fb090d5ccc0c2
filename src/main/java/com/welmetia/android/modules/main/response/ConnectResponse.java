/*
 * Keeps the connection details that Gson reads from a JSON response. These are a public and a
 * private key, an end point, allowed IPs, an address, DNS and a user id, each held as a string
 * under the JSON key named in its annotation.
 */
package com.welmetia.android.modules.main.response;

import com.google.gson.annotations.SerializedName;

public class ConnectResponse {

    @SerializedName("public_key")
    private String public_key;

    @SerializedName("private_key")
    private String private_key;

    @SerializedName("end_point")
    private String end_point;

    @SerializedName("allow_ips")
    private String allow_ips;

    @SerializedName("ip")
    private String ip;

    @SerializedName("dns")
    private String dns;

    @SerializedName("user_id")
    private String user_id;

    public String getPublic_key() {
        return public_key;
    }

    public String getPrivate_key() {
        return private_key;
    }

    public String getEnd_point() {
        return end_point;
    }

    /**
     * end_point, allow_ips and dns are the only fields with setters, so only these three can be
     * replaced after parsing.
     */
    public void setEnd_point(String end_point) {
        this.end_point = end_point;
    }

    public String getAllow_ips() {
        return allow_ips;
    }

    public void setAllow_ips(String allow_ips) {
        this.allow_ips = allow_ips;
    }

    public String getIp() {
        return ip;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getUser_id() {
        return user_id;
    }
}
