/*
 * Wraps one StoreOwner under the JSON key "data" on top of whatever fields BaseRequest declares,
 * so Gson reads and writes the owner as a nested object.
 */
package com.misavik.massrofistoreowners.models.store_owner;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.BaseRequest;

public class StoreOwnerReq extends BaseRequest {
    @SerializedName("data")
    private StoreOwner mStoreOwner;

    public StoreOwner getStoreOwner() {
        return mStoreOwner;
    }

    public void setStoreOwner(StoreOwner storeOwner) {
        this.mStoreOwner = storeOwner;
    }
}
