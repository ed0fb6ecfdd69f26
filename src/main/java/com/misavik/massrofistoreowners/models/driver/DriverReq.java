/*
 * Response envelope whose "data" object is deserialized into one Driver, alongside the inherited
 * error number, message and status.
 */
package com.misavik.massrofistoreowners.models.driver;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

public class DriverReq extends BaseRequest {

    @SerializedName("data")
    private Driver mDriver;

    public Driver getDriver() {
        return mDriver;
    }

    public void setDriver(Driver driver) {
        this.mDriver = driver;
    }

}
