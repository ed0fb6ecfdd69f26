/*
 * Room entity for property_values: each row holds one value string, attached to a property through
 * the property_id column.
 */
package com.misavik.massrofistoreowners.models.Product

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "property_values")
data class PropertyValue(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "property_id") val propertyId: Long,
    val value: String?
)
