/*
 * Gson reads the JSON object under "user_app" into a SocialModel; the field stays null when that
 * key is missing.
 */
package com.welmetia.android.modules.social.response;

import com.welmetia.android.modules.social.model.SocialModel;
import com.google.gson.annotations.SerializedName;

public class GetBindListResponse {
    @SerializedName("user_app")
    private SocialModel socialModel;


    public GetBindListResponse() {
    }

    public SocialModel getSocialModel() {
        return socialModel;
    }
}
