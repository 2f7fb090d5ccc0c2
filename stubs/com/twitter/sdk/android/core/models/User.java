// Stand-in for the Twitter kit's User model: the fields callers read.
package com.twitter.sdk.android.core.models;

public class User {
    public String idStr;
    public String name;
    public String screenName;
    public String email;
}
