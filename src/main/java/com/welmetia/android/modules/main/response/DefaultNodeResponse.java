/*
 * Gson-mapped holder for two node entries taken from the JSON keys "history" and "default", each
 * deserialized into a NationalChildVPNModel. Plain getters and setters expose them, and either
 * stays null when its key is absent.
 */
package com.welmetia.android.modules.main.response;

import com.welmetia.android.modules.main.model.NationalChildVPNModel;
import com.google.gson.annotations.SerializedName;

public class DefaultNodeResponse {
    @SerializedName("history")
    private NationalChildVPNModel history;
    @SerializedName("default")
    private NationalChildVPNModel defaultnode;

    public NationalChildVPNModel getHistory() {
        return history;
    }

    public void setHistory(NationalChildVPNModel history) {
        this.history = history;
    }

    public NationalChildVPNModel getDefaultnode() {
        return defaultnode;
    }

    public void setDefaultnode(NationalChildVPNModel defaultnode) {
        this.defaultnode = defaultnode;
    }
}
