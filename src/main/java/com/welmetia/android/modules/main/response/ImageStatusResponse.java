/*
 * Reads the JSON "data" string and reports it as a Boolean that is true only for "1", ignoring
 * case.
 */
package com.welmetia.android.modules.main.response;

import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class ImageStatusResponse {

    @SerializedName("data")
    private String status;

    public Boolean getStatus() {
        return !ValidUtil.isEmpty(status) && status.equalsIgnoreCase("1");
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
