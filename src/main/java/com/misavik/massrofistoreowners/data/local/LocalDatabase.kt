/*
 * Declares the Room database over the four product entities at schema version 1.
 */
package com.misavik.massrofistoreowners.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.product.db.ProductDao
import com.misavik.massrofistoreowners.models.Product.Photo
import com.misavik.massrofistoreowners.models.Product.Product
import com.misavik.massrofistoreowners.models.Product.ProductProperties
import com.misavik.massrofistoreowners.models.Product.PropertyValue

@Database(entities = [Product::class, Photo::class, ProductProperties::class, PropertyValue::class], version = 1)
abstract class LocalDatabase : RoomDatabase() {
    /**
     * LocalDatabase_Impl answers this with one shared ProductDatabase.
     */
    abstract fun localDao(): ProductDao
}
