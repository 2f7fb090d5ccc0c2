/*
 * Parses the app-version block stored under the JSON key "andriod", spelled exactly as the key
 * appears. It offers derived accessors over that AndroidModel: the string getters fall back to ""
 * when ValidUtil reports the value empty, and the force-update flag is read from a numeric field.
 */
package com.welmetia.android.modules.main.response;

import com.welmetia.android.modules.main.model.AndroidModel;
import com.google.gson.annotations.SerializedName;
import com.lib.utils.ValidUtil;

public class GetAppVersionResponse {

    @SerializedName("andriod")
    private AndroidModel androidModel;

    public AndroidModel getAndroidModel() {
        return androidModel;
    }

    public String getVersion() {
        String version = "";
        // Each derived getter below dereferences androidModel directly, so each one throws
        // NullPointerException if the "andriod" key was missing.
        if (!ValidUtil.isEmpty(androidModel.getCodeVersion())) {
            version = androidModel.getCodeVersion();
        }
        return version;
    }

    public String getVersionUrl() {
        String versionUrl = "";
        if (!ValidUtil.isEmpty(androidModel.getDownUrl())) {
            versionUrl = androidModel.getDownUrl();
        }
        return versionUrl;
    }

    public boolean isVersionForceUpdate() {
        boolean isForceUpdate = false;
        // Any positive value, such as 1 or 2, counts as a forced update, while 0 or a negative
        // value gives false.
        if (androidModel.getIsConstraint() > 0) {
            isForceUpdate = true;
        }
        return isForceUpdate;
    }

    public String getStripeKey1() {
        return !ValidUtil.isEmpty(androidModel.getStripe_public_key1()) ? androidModel.getStripe_public_key1() : "";
    }

    public String getStripeKey2(){
        return !ValidUtil.isEmpty(androidModel.getStripe_public_key2()) ? androidModel.getStripe_public_key2() : "";
    }

}
