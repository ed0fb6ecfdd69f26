/*
 * Serializable Gson model of a bill with an amount, a date-time string and an id; equals and
 * hashCode treat the id alone as its identity.
 */
package com.misavik.massrofistoreowners.models.bill;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Bill implements Serializable {

    @SerializedName("amount")
    private double mAmount;

    @SerializedName("date_time")
    private String mDateTime;

    @SerializedName("id")
    private int mId;

    /**
     * The only constructor requires an id; amount starts at 0.0 and dateTime at null until set.
     */
    public Bill(int id) {
        this.mId = id;
    }

    /**
     * Two bills with id 7 are equal even if their amounts differ, so sets and list lookups treat
     * them as one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Bill bill = (Bill) o;
        return mId == bill.mId;
    }

    public double getAmount() {
        return mAmount;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public int getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }

    public void setAmount(double amount) {
        this.mAmount = amount;
    }

    public void setDateTime(String dateTime) {
        this.mDateTime = dateTime;
    }

    public void setId(int id) {
        this.mId = id;
    }
}
