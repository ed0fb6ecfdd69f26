/*
 * Response envelope whose "data" field is deserialized into a single AppVersion, alongside the
 * inherited error number, message and status.
 */
package com.misavik.massrofistoreowners.models.app_version;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

public class AppVersionReq extends BaseRequest {

    @SerializedName("data")
    private AppVersion mAppVersion;

    public AppVersion getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.mAppVersion = appVersion;
    }
}
