/*
 * Holds one store owner record that Gson reads from and writes to JSON, using the keys named in
 * the @SerializedName annotations. Each field has a plain getter and setter. Equality and the hash
 * code depend only on the numeric id, so two instances with different names or tokens but the same
 * id compare equal. toString prints just the API token and the store id.
 */
package com.misavik.massrofistoreowners.models.store_owner;

import com.google.gson.annotations.SerializedName;
import com.misavik.massrofistoreowners.models.store.Store;

import java.util.Objects;

public class StoreOwner {
    @SerializedName("id")
    private int mId;

    @SerializedName("api_token")
    private String mStoreOwnerApiToken;

    @SerializedName("name")
    private String mName;

    @SerializedName("surname")
    private String mSurname;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    @SerializedName("image_path")
    private String mImage;

    /**
     * Kept apart from mStore, and nothing in this class keeps the store id and the nested store's
     * own data in step.
     */
    @SerializedName("store_id")
    private int mStoreOwnerStoreId;

    @SerializedName("store")
    private Store mStore;

    @SerializedName("locked_notifications")
    private boolean lockedNotifications;

    public int getId() {
        return mId;
    }

    public String getStoreOwnerApiToken() {
        return mStoreOwnerApiToken;
    }

    public String getName() {
        return mName;
    }

    public String getSurname() {
        return mSurname;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getImage() {
        return mImage;
    }

    public int getStoreOwnerStoreId() {
        return mStoreOwnerStoreId;
    }

    public Store getStore() {
        return mStore;
    }

    public boolean isLockedNotifications() {
        return lockedNotifications;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setStoreOwnerApiToken(String apiToken) {
        this.mStoreOwnerApiToken = apiToken;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSurname(String surname) {
        this.mSurname = surname;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setImage(String path) {
        this.mImage = path;
    }

    public void setStoreOwnerStoreId(int storeId) {
        this.mStoreOwnerStoreId = storeId;
    }

    public void setStore(Store store) {
        this.mStore = store;
    }

    public void setLockedNotifications(boolean lockedNotifications) {
        this.lockedNotifications = lockedNotifications;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain StoreOwner, even with the same id.
        if (obj == null || getClass() != obj.getClass()) return false;
        StoreOwner that = (StoreOwner) obj;
        // Only the id counts here. An owner whose id was never set keeps the int default 0, so all
        // such owners compare equal to each other.
        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal owners always land in the
        // same hash bucket.
        return Objects.hash(mId);
    }

    @Override
    public String toString() {
        // The output includes the API token value as it is stored.
        return "StoreOwner{" +
                "mStoreOwnerApiToken='" + mStoreOwnerApiToken + '\'' +
                ", mStoreOwnerStoreId=" + mStoreOwnerStoreId +
                '}';
    }
}
