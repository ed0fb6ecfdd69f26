/*
 * Room entity for product_properties: each row names one property and points to its product
 * through the product_id column.
 */
package com.misavik.massrofistoreowners.models.Product

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_properties")
data class ProductProperties(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "product_id") val productId: Long,
    @ColumnInfo(name = "property_name") val propertyName: String?
)
