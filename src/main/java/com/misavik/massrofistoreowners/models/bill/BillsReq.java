/*
 * Response envelope whose "data" array is deserialized into a list of Bill objects; the list is
 * null if the field is absent.
 */
package com.misavik.massrofistoreowners.models.bill;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

import java.util.List;

public class BillsReq extends BaseRequest {

    @SerializedName("data")
    private List<Bill> mData;

    public List<Bill> getList() {
        return mData;
    }

    public void setList(List<Bill> list) {
        this.mData = list;
    }
}
