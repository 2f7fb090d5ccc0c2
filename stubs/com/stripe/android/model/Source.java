// Stand-in for Stripe's Source (never produced here: no source is created).
package com.stripe.android.model;

import java.util.Map;

/**
 * Nothing sets these fields, so every getter returns null.
 */
public final class Source {
    private String id;
    private Redirect redirect;
    private Map<String, Object> sourceTypeData;

    public String getId() {
        return id;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    public Map<String, Object> getSourceTypeData() {
        return sourceTypeData;
    }

    public static final class Redirect {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
