/*
 * Room row in the photos table that links an image URI to a product id, with a thumbnail flag.
 */
package com.misavik.massrofistoreowners.models.Product

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "photos")
data class Photo(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val uri: String?,
    val productId: Long,
    val isThumbnail: Boolean
)
