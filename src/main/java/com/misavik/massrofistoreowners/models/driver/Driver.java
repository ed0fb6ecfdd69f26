/*
 * Serializable Gson model of a driver holding id, image path, name, surname, phone number, vehicle
 * model and registration number, each exposed by a plain getter and setter. It overrides neither
 * equals nor hashCode, so two Driver objects compare by reference even when all their fields
 * match.
 */
package com.misavik.massrofistoreowners.models.driver;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Driver implements Serializable {

    /**
     * Stays 0 when the "id" key is missing from the JSON.
     */
    @SerializedName("id")
    private int mId;

    /**
     * Holds the string under the JSON "image_path" key, not the image data itself.
     */
    @SerializedName("image_path")
    private String mImage;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    @SerializedName("surname")
    private String mSurname;

    @SerializedName("vehicle_model")
    private String mVehicleModel;

    /**
     * Like every string field here, this stays null when its key is absent from the response.
     */
    @SerializedName("vehicle_registration_number")
    private String mVehicleRegistrationNumber;

    public int getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getSurname() {
        return mSurname;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public String getVehicleRegistrationNumber() {
        return mVehicleRegistrationNumber;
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

    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
    }

    public void setSurname(String surname) {
        this.mSurname = surname;
    }

    public void setVehicleModel(String vehicleModel) {
        this.mVehicleModel = vehicleModel;
    }

    public void setVehicleRegistrationNumber(String vehicleRegistrationNumber) {
        this.mVehicleRegistrationNumber = vehicleRegistrationNumber;
    }

}
