/*
 * Gson-mapped meal with read-only getters; the class has no setters or constructor arguments, so
 * its values come from deserialization.
 */
package com.misavik.massrofistoreowners.models.meal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A meal of the store or of an order. Identity is the id alone.
 */
public class Meal implements Serializable {

    @SerializedName("id")
    private int mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("price")
    private double mPrice;

    @SerializedName("quantity")
    private int mQuantity;

    @SerializedName("image_path")
    private String mImage;

    @SerializedName("status")
    private int mStatus;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain Meal.
        if (o == null || getClass() != o.getClass()) return false;
        // Two meals with the same id are equal even when name, price or quantity differ, so a set
        // of meals keeps one entry per id.
        return mId == ((Meal) o).mId;
    }

    @Override
    public int hashCode() {
        // Only the id is hashed, which keeps hashCode consistent with equals.
        return Objects.hash(mId);
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public double getPrice() {
        return mPrice;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public String getImage() {
        return mImage;
    }

    public int getStatus() {
        return mStatus;
    }
}
