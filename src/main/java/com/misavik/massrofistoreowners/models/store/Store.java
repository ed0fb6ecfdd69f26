/*
 * Gson model of a store holding its unpaid debt total, id, image path, name and open flag, with
 * equality decided by id only; it does not implement Serializable.
 */
package com.misavik.massrofistoreowners.models.store;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Store {

    /**
     * Double value read from "current_unpaid_debts"; it stays 0.0 when that key is absent.
     */
    @SerializedName("current_unpaid_debts")
    private double mCurrentUnpaidDebts;

    @SerializedName("id")
    private int mId;

    @SerializedName("image_path")
    private String mImage;

    @SerializedName("name")
    private String mName;

    /**
     * Read from the JSON "is_open" key; a missing key leaves it false, so the store reads as
     * closed.
     */
    @SerializedName("is_open")
    private boolean mOpen;

    /**
     * Stores with id 4 are equal whatever their names or debts; hashCode hashes the same single
     * field, so equal stores share a hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;
        return mId == store.mId;
    }

    public double getCurrentUnpaidDebts() {
        return mCurrentUnpaidDebts;
    }

    public int getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setCurrentUnpaidDebts(double currentUnpaidDebts) {
        this.mCurrentUnpaidDebts = currentUnpaidDebts;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setOpen(boolean open) {
        this.mOpen = open;
    }
}
