/*
 * Mutable request body for an update check, holding an app type and a version name. The
 * constructor sets both fields, so the 0 default of appType is always overwritten.
 */
package com.valvolia.base_utils.mvp.request;

public final class UpdateReq {
    private int appType = 0;

    private String appVersionName;

    public final int getAppType() {
        return this.appType;
    }

    public final void setAppType(int appType) {
        this.appType = appType;
    }

    public final String getAppVersionName() {
        return this.appVersionName;
    }

    public final void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public UpdateReq(int appType, String appVersionName) {
        super();
        this.appType = appType;
        this.appVersionName = appVersionName;
    }
}
