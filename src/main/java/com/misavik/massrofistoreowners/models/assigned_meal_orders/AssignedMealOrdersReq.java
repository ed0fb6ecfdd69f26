/*
 * Response envelope whose "data" field is read as a plain integer total; it stays 0 if the field
 * is absent.
 */
package com.misavik.massrofistoreowners.models.assigned_meal_orders;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

public class AssignedMealOrdersReq extends BaseRequest {

    @SerializedName("data")
    private int mTotal;

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        this.mTotal = total;
    }
}
