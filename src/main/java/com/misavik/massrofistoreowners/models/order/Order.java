/*
 * Serializable Gson model of an order with an id, a total and a date-time string, plus a
 * motorcycle flag; equals and hashCode use only the id.
 */
package com.misavik.massrofistoreowners.models.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Order implements Serializable {

    @SerializedName("id")
    private int mId;

    @SerializedName("total")
    private double mTotal;

    @SerializedName("date_time")
    private String mDateTime;

    private boolean byMotorcycle;

    public Order(int id) {
        this.mId = id;
    }

    /**
     * Orders with the same id are equal regardless of total or date; for example, two Order(3)
     * objects with different totals are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Order order = (Order) o;
        return mId == order.mId;
    }

    public String getDateTime() {
        return mDateTime;
    }

    public int getId() {
        return mId;
    }

    public double getTotal() {
        return mTotal;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }

    public boolean isByMotorcycle() {
        return byMotorcycle;
    }

    public void setByMotorcycle(boolean byMotorcycle) {
        this.byMotorcycle = byMotorcycle;
    }

    public void setDateTime(String dateTime) {
        this.mDateTime = dateTime;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setTotal(double total) {
        this.mTotal = total;
    }
}
