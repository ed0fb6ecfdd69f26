/*
 * Response envelope whose "data" array is deserialized into a list of Meal objects; the list is
 * null when the field is missing.
 */
package com.misavik.massrofistoreowners.models.meal;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

import java.util.List;

public class MealReq extends BaseRequest {

    @SerializedName("data")
    private List<Meal> mData;

    public List<Meal> getList() {
        return mData;
    }

    public void setList(List<Meal> list) {
        this.mData = list;
    }

}
