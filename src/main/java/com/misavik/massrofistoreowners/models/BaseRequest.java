/*
 * Gson-mapped envelope for server responses that holds the error number, message and status flag,
 * which subclasses extend with a "data" field.
 */
package com.misavik.massrofistoreowners.models;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {

    @SerializedName("errNum")
    private String mErrNum;

    @SerializedName("msg")
    private String mMsg;

    /**
     * Boxed, so a response without "status" leaves it null rather than false; callers that unbox
     * getStatus must handle null.
     */
    @SerializedName("status")
    private Boolean mStatus;


    public String getErrNum() {
        return mErrNum;
    }

    public String getMsg() {
        return mMsg;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setErrNum(String errNum) {
        this.mErrNum = errNum;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }

    public void setStatus(Boolean status) {
        this.mStatus = status;
    }
}
