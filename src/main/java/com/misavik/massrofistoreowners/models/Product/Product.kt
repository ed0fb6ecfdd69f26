/*
 * Room entity for the products table: a product's name, section, order limit, priority, three
 * prices and details, all nullable.
 */
package com.misavik.massrofistoreowners.models.Product

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "products")
data class Product(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val name: String?,
    val section_id: Int?,
    val maximum_per_order: String?,
    val priority: String?,
    val price: Double?,
    val store_price: Double?,
    val sale_price: Double?,
    val details: String?
)
