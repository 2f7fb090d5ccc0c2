// Stand-in for the Facebook SDK's GraphResponse: carries only an error, never user data.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    public JSONObject getJSONObject() {
        return null;
    }
}
