/*
 * Holds one app entry. The icon, label and package name are fixed at construction; only
 * excludedFromTunnel can change afterwards, through its setter.
 */
package com.welmetia.android.modules.main.model;

import android.graphics.drawable.Drawable;

public class IntelligentlistModel {

    private Drawable appIcon;

    private String appLabel;

    private String pkgName;

    /**
     * The only field with a setter; it starts at the constructor's value.
     */
    private boolean excludedFromTunnel;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setExcludedFromTunnel(boolean excludedFromTunnel) {
        this.excludedFromTunnel = excludedFromTunnel;
    }

    public IntelligentlistModel(Drawable appIcon, String appLabel, String pkgName, boolean excludedFromTunnel) {
        // The Drawable reference is stored as given, so the caller and this model share the same
        // object.
        this.appIcon = appIcon;
        this.appLabel = appLabel;
        this.pkgName = pkgName;
        this.excludedFromTunnel = excludedFromTunnel;
    }

    public boolean isExcludedFromTunnel() {
        return excludedFromTunnel;
    }
}
