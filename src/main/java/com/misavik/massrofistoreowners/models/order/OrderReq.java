/*
 * Response envelope whose "data" object is deserialized into a single Order alongside the
 * inherited status fields.
 */
package com.misavik.massrofistoreowners.models.order;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

public class OrderReq extends BaseRequest {

    @SerializedName("data")
    private Order mOrder;

    public Order getOrder() {
        return mOrder;
    }

    public void setOrder(Order order) {
        this.mOrder = order;
    }
}
