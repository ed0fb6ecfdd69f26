/*
 * Serializable Gson model of an app version, an integer code and a URL, whose equality is decided
 * by the code alone.
 */
package com.misavik.massrofistoreowners.models.app_version;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AppVersion implements Serializable {

    @SerializedName("code")
    private int mCode;

    @SerializedName("url")
    private String mUrl;

    /**
     * No-arg constructor leaves code at 0 and url null until they are set or filled in by
     * deserialization.
     */
    public AppVersion() {
    }

    public AppVersion(int code, String url) {
        this.mCode = code;
        this.mUrl = url;
    }

    /**
     * Equality and hashCode both use only mCode, so two versions with code 5 but different URLs
     * are equal; the exact class check excludes subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppVersion that = (AppVersion) o;
        return mCode == that.mCode;
    }

    public int getCode() {
        return mCode;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCode);
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
