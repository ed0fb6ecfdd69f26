/*
 * Response envelope whose "data" array becomes a list of Order objects; the list is null when the
 * field is absent.
 */
package com.misavik.massrofistoreowners.models.order;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

import java.util.List;

public class OrdersReq extends BaseRequest {
    @SerializedName("data")
    private List<Order> mData;

    public List<Order> getList() {
        return mData;
    }

    public void setList(List<Order> list) {
        this.mData = list;
    }
}
