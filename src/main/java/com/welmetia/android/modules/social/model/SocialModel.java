/*
 * Holds one account's linked social identities, filled in by Gson from JSON. Twitter, Facebook and
 * Google each have an id and an email, while Telegram has only an id. Any key the JSON omits
 * leaves its field null, and there are getters but no setters.
 */
package com.welmetia.android.modules.social.model;

import com.google.gson.annotations.SerializedName;

public class SocialModel {
    /**
     * SerializedName fixes the JSON key, so renaming a field does not change what Gson reads.
     */
    @SerializedName("telegram_id")
    private String telegram_id;
    @SerializedName("id")
    private String id;
    @SerializedName("twitter_id")
    private String twitter_id;
    @SerializedName("twitter_email")
    private String twitter_email;
    @SerializedName("facebook_id")
    private String facebook_id;
    @SerializedName("facebook_email")
    private String facebook_email;
    @SerializedName("google_id")
    private String google_id;
    @SerializedName("google_email")
    private String google_email;

    /**
     * Gson can use this no-argument constructor to create the object before it sets the fields.
     */
    public SocialModel() {
    }

    public String getTelegram_id() {
        return telegram_id;
    }

    public String getId() {
        return id;
    }

    public String getTwitter_id() {
        return twitter_id;
    }

    public String getTwitter_email() {
        return twitter_email;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public String getFacebook_email() {
        return facebook_email;
    }

    public String getGoogle_id() {
        return google_id;
    }

    public String getGoogle_email() {
        return google_email;
    }
}
